// Stand-in for GPVersionChecker (not served; asks the app store, a service not rebuilt): finds no newer version.
package com.robohorse.gpversionchecker;

import android.app.Activity;

import com.robohorse.gpversionchecker.domain.CheckingStrategy;

public final class GPVersionChecker {
    private GPVersionChecker() {}

    public static class Builder {
        public Builder(Activity activity) {}

        public Builder setCheckingStrategy(CheckingStrategy strategy) {
            return this;
        }

        /** The store is not asked; with no newer version known, there is nothing to show. */
        public void create() {}
    }
}
