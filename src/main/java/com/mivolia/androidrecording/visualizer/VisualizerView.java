package com.mivolia.androidrecording.visualizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import unnamed.FftData;
import unnamed.LineRenderer;
import unnamed.PlaybackCompletionListener;
import unnamed.VisualizerRenderer;
import unnamed.WaveformCaptureListener;
import unnamed.WaveformData;

/**
 * A class that draws visualizations of data received from a Visualizer
 * linked to a MediaPlayer.
 */
public class VisualizerView extends View {

    private byte[] waveform;
    private byte[] fft;
    Bitmap buffer;
    Canvas bufferCanvas;

    private WaveformData waveformData = null;

    private FftData fftData = null;

    private Rect clipRect = new Rect();
    private Matrix matrix = new Matrix();
    private Paint flashPaint = new Paint();
    private Paint multiplyPaint = new Paint();
    private Visualizer visualizer;
    private Set renderers;
    boolean flash = false;

    public VisualizerView(Context context) {
        this(context, null, 0);
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init();
    }

    /**
     * Static accessor so another class holding the view can reach its Visualizer.
     */
    public static Visualizer getVisualizer(VisualizerView visualizerView) {
        return visualizerView.visualizer;
    }

    private void init() {
        waveform = null;
        fft = null;
        flashPaint.setColor(Color.argb(122, 255, 255, 255));
        multiplyPaint.setColor(Color.argb(238, 255, 255, 255));
        multiplyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        // Each renderer in this set draws the waveform and the FFT into the buffer.
        renderers = new HashSet();
        renderers.add(new LineRenderer());
    }

    /**
     * Call to clean up the Visualizer.
     */
    public void release() {
        // Does nothing if linkPlayer has never been called.
        if (visualizer != null) {
            visualizer.release();
        }
    }

    /**
     * Links the visualizer to a player.
     */
    public void linkPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            // Checked explicitly so a null player fails with a clear message before
            // getAudioSessionId is reached.
            throw new NullPointerException("Cannot link to null MediaPlayer");
        }

        // Create the Visualizer object and attach it to our media player, releasing one linked before.
        release();
        visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
        // Element 1 of the range is the largest capture size. The size must be set while the
        // Visualizer is still disabled.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);

        // Pass through Visualizer data to VisualizerView
        WaveformCaptureListener captureListener = new WaveformCaptureListener(this);

        // The rate is in millihertz, half the maximum. The two trues request both waveform and FFT
        // callbacks.
        visualizer.setDataCaptureListener(captureListener,
                Visualizer.getMaxCaptureRate() / 2, true, true);

        // Enable Visualizer and disable when we're done with the stream
        visualizer.setEnabled(true);
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    /**
     * Pass data to the visualizer. Typically this will be obtained from the Android Visualizer.OnDataCaptureListener
     * call back. See {@link Visualizer.OnDataCaptureListener#onWaveFormDataCapture }
     *
     * @param bytes Array of bytes containing audio waveform data
     */
    public void setWaveform(byte[] bytes) {
        // The array is kept by reference. invalidate schedules onDraw to render it.
        waveform = bytes;
        invalidate();
    }

    /**
     * Pass FFT data to the visualizer. Typically this will be obtained from the Android Visualizer.OnDataCaptureListener
     * call back. See {@link Visualizer.OnDataCaptureListener#onFftDataCapture }
     *
     * @param bytes Array of bytes containing Fourier data of the waveform
     */
    public void setFft(byte[] bytes) {
        fft = bytes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipRect.set(0, 0, getWidth(), getHeight());

        // Create canvas once we're ready to draw
        if (buffer == null) {
            // The bitmap is created once, sized to the first canvas drawn on, and is never
            // recreated afterwards.
            buffer = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);

        }
        if (bufferCanvas == null) {
            bufferCanvas = new Canvas(buffer);
        }
        bufferCanvas.drawColor(Color.TRANSPARENT);
        if (waveform != null) {
            // Each data holder is created lazily, reused across frames, and given fresh data
            // on every draw.
            if (waveformData == null) {
                waveformData = new WaveformData();
            }
            waveformData.setData(waveform);
            for (VisualizerRenderer visualizerRenderer : (Set<VisualizerRenderer>) renderers){
                visualizerRenderer.render(bufferCanvas, waveformData, clipRect);
            }
        }
        if (fft != null) {
            if (fftData == null) {
                fftData = new FftData();
            }
            fftData.setData(fft);
            for (VisualizerRenderer visualizerRenderer : (Set<VisualizerRenderer>) renderers){
                visualizerRenderer.render(bufferCanvas, fftData, clipRect);
            }
        }
        // Multiplying by near-opaque white (alpha 238 of 255) dims the existing buffer slightly on
        // each draw, so earlier frames fade gradually.
        bufferCanvas.drawPaint(multiplyPaint);
        if (flash) {
            // Draw the flash only once
            flash = false;
            bufferCanvas.drawPaint(flashPaint);
        }
        // Apply the buffer to the canvas
        matrix.reset();
        // The matrix is reset to identity, so the buffer is drawn at the origin without scaling.
        canvas.drawBitmap(buffer, matrix, null);
    }
}
