/*
 * Callback for reporting a selected position as an int.
 */
package unnamed;

public interface PositionListener
{
    void onPositionSelected(int position);
}
