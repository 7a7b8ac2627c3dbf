// Stand-in for android-pdf-viewer's OnPageErrorListener (not served): never called, as no page is rendered.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
