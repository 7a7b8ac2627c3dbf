// Stand-in for AdmobNativeAdAdapter (not served; ads are not rebuilt): no native ads, the list shows as it is.
package com.efaso.admob_advanced_native_recyvlerview;

import androidx.recyclerview.widget.RecyclerView;

public final class AdmobNativeAdAdapter {
    private AdmobNativeAdAdapter() {}

    public static final class Builder {
        private final RecyclerView.Adapter adapter;

        private Builder(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public static Builder with(String adUnitId, RecyclerView.Adapter wrapped, String layout) {
            return new Builder(wrapped);
        }

        public Builder adItemIterval(int interval) {
            return this;
        }

        /** With no ad to place between the rows, the wrapped adapter is handed back. */
        public RecyclerView.Adapter build() {
            return adapter;
        }
    }
}
