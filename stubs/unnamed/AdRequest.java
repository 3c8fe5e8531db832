// Stand-in for an ad request (ads can't be served here); it carries nothing.
package unnamed;

public class AdRequest {

	AdRequest() {
	}
}
