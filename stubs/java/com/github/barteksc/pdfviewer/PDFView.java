// Stand-in for android-pdf-viewer's PDFView (not served; a renderer, not rebuilt): reads the document, counts its pages, draws no page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * load() reads the document on a background thread, counts its "/Type /Page" objects, then on the
 * main thread reports the count to the load listener and the default page to the page-change
 * listener, as the real view does once it has decoded the document. It shows "page / count" only.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private int loads;
    private boolean swipeVertical = true;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> new FileInputStream(file));
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> stream);
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Moves to the page (kept within the document) and tells the page-change listener. */
    public void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(currentPage, pageCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the "page / count" text is drawn, where the library renders the pages themselves.
        if (pageCount > 0) {
            canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    /**
     * Pages are counted by matching the pattern over the raw bytes, read as ISO-8859-1, rather
     * than by having Pdfium decode the document. Page objects kept inside compressed object
     * streams are not matched, so such a document counts 0 here and its load fails. The lookahead
     * skips "/Type /Pages", the page-tree node.
     */
    static int countPages(byte[] document) {
        Matcher matcher = PAGE.matcher(new String(document, StandardCharsets.ISO_8859_1));
        int count = 0;
        while (matcher.find()) count++;
        return count;
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final Source source;
        private int defaultPage;
        private boolean swipeHorizontal;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /** No page is rendered, so no page fails to render. */
        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            return this;
        }

        // Display settings of the real renderer; the stand-in draws no page.
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public void load() {
            int load = ++loads;
            pageCount = 0;
            currentPage = 0;
            PDFView.this.onPageChangeListener = onPageChangeListener;
            swipeVertical = !swipeHorizontal;
            invalidate();
            Handler main = new Handler(Looper.getMainLooper());
            Thread thread = new Thread(() -> {
                try (InputStream in = source.open()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
                    int count = countPages(bytes.toByteArray());
                    if (count == 0) throw new IOException("No pages: not a PDF document");
                    main.post(() -> loaded(load, count));
                } catch (IOException | RuntimeException e) {
                    // A failed load is only logged, and no listener hears of it; the library
                    // reports it to the listener set with onError.
                    Log.e("PDFView", "load failed", e);
                }
            }, "PDFView-load");
            thread.setDaemon(true);
            thread.start();
        }

        private void loaded(int load, int count) {
            if (load != loads) return; // a later load() replaced this document
            pageCount = count;
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(count);
            jumpTo(defaultPage);
        }
    }
}
