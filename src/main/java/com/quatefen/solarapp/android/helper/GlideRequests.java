/*
 * Narrows Glide's RequestManager so that every request builder and default-option call returns
 * this package's GlideRequest or GlideRequests type, and callers can chain calls without casting.
 * The `as` method is the one place a GlideRequest is created. The other builder and load overrides
 * delegate to RequestManager and cast its result; those casts hold because RequestManager's
 * builders start from `as`, and its default-option methods return the manager itself.
 * `setRequestOptions` keeps the stored default options typed as GlideOptions, wrapping any plain
 * RequestOptions first.
 */
package com.quatefen.solarapp.android.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Each instance serves one Glide, lifecycle and context, as the super constructor binds them;
 * requests it starts follow that lifecycle.
 */
public class GlideRequests extends RequestManager {

    /**
     * All four arguments go to RequestManager unchanged; nothing extra is stored here.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                  @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder below (asBitmap, asGif, asDrawable, asFile and the load overloads)
        // reaches this method through the superclass. That is why their results can be cast to
        // GlideRequest without failing.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions options) {
        // Merges the options into the existing defaults. The superclass returns this manager, so
        // the cast to GlideRequests always succeeds.
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions options) {
        // Replaces the defaults outright rather than merging them, which is the difference from
        // applyDefaultRequestOptions. The options still pass through setRequestOptions, so a plain
        // RequestOptions ends up wrapped as GlideOptions.
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GlideRequests addDefaultRequestListener(
            RequestListener<Object> requestListener) {
        // The listener joins the defaults applied to requests this manager builds after the call.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // Cast is valid because the superclass builds this request with as(Bitmap.class), which
        // lands in the override above.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        // Same route as asBitmap, with GifDrawable as the resource class.
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        // All the load overloads below start from this Drawable request, so each of them returns
        // GlideRequest<Drawable>.
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // A null model is allowed here, and it is handled by Glide, not by this override.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        // The string is passed through as the model; this class does no parsing of it.
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        // The Integer is annotated as either a raw or a drawable resource id.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        // Marked deprecated to match the superclass method it overrides.
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Catch-all overload for model types that have no typed overload here.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        // Result is a File request, built through the same `as` path as the other builders.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        // Same as downloadOnly, with the model already set.
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // GlideOptions instances are stored as they are; any other RequestOptions is copied into a
        // new GlideOptions via apply, so the stored defaults never lose the subtype.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
