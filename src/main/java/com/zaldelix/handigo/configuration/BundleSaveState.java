/*
 * Saved-state object that carries a view's parent state together with an extra Bundle through a
 * Parcel. writeToParcel writes the parent state and then the bundle. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.zaldelix.handigo.configuration;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class BundleSaveState extends View.BaseSavedState
{

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public BundleSaveState createFromParcel(Parcel p) {
            return new BundleSaveState(p);
        }

        @Override
        public BundleSaveState[] newArray(int size) {
            return new BundleSaveState[size];
        }
    };
    /**
     * Starts empty, so a state built from a Parcelable still returns a non-null bundle.
     */
    private Bundle bundle = new Bundle();

    public BundleSaveState(Parcelable parcelable) {
        super(parcelable);
    }

    public BundleSaveState(Parcel p) {
        super(p);
        // Has to come after super(p) so the read order matches the write order in writeToParcel.
        this.bundle = p.readBundle();
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.bundle);
    }
}
