/*
 * Shows a scrolling list of news and testimonial entries: each non-null entry becomes a card with
 * a heading, linkified details and either an image or a video thumbnail, while a null entry
 * becomes an indeterminate progress row. A scroll listener set up in the constructor watches how
 * close the last visible row is to the end. It calls the registered OnLoadMoreListener once, then
 * stays quiet until setLoaded is called. Tapping a card's image opens an image viewer or a video
 * player according to the entry's type. The share button or a long press sends the entry through a
 * system share chooser.
 */
package com.lanrano.alerto_sos.help.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.personalsafety.DownloadNewsDetailsResult;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.activity.ActivityImageVIew;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewsAndTestimonialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read directly by every position-based method. The caller's list object is kept
     * as-is, so items the caller adds appear once the caller notifies the adapter.
     */
    private final List<DownloadNewsDetailsResult> newsDetailsResult;
    private final Activity activity;
    /**
     * Used only by openImageActivity, to reload an entry by its server id.
     */
    private final SOSManager db;
    private final Context mContext;
    private OnItemClickListener listener;
    private List<DownloadNewsDetailsResult> newsDetailsResult2 = new ArrayList<>();
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    /**
     * Refreshed from the layout manager on each scroll event and read only inside that same
     * callback.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Stops repeated load-more calls: it becomes true once the end is near and is cleared only by
     * setLoaded.
     */
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * VIEW_ITEM marks a real entry and VIEW_PROG a null placeholder entry, as chosen in
     * getItemViewType.
     */
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_PROG = 0;

    public NewsAndTestimonialAdapter(List<DownloadNewsDetailsResult> newsDetails, Context mContext,
                                     RecyclerView recyclerView, OnItemClickListener listener, Activity activity) {
        this.newsDetailsResult = newsDetails;
        this.mContext = mContext;
        this.activity = activity;
        this.listener = listener;
        db = new SOSManager(mContext);

        // Load-more detection needs findLastVisibleItemPosition, so it is wired up only for a
        // LinearLayoutManager. With any other layout manager, onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    // Worked example: with 20 items and the last visible row at position 15, the
                    // test 20 <= 15 + 5 holds, so loading starts five rows before the end. With
                    // the last visible row at position 14, it waits.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set after the callback, so later scroll events are ignored until the
                        // owner calls setLoaded.
                        isLoading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the loading footer, so it gets the progress layout instead of a
        // card.
        return newsDetailsResult.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.new_item_image, parent, false);

            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.progressbar, parent, false);

            return new ProgressViewHolder(view);
        }
    }

    /**
     * Reloads the entry from the local database by server id rather than using the list's copy.
     * When the images string decodes to a bitmap, the viewer is opened with the server id.
     * Otherwise the raw string itself is passed as the image extra.
     */
    private void openImageActivity(int pos) {

        DownloadNewsDetailsResult detailsResult = db.getNewsDetails(newsDetailsResult.get(pos).getServerId());

        Bitmap bitmap = ActivityImageVIew.StringToBitMap(detailsResult.getImages());
        if (bitmap != null) {
            byte[] b = convertBitmapToByteArray(bitmap);

            launchImageViewActivity(b, detailsResult);
        } else {

            Intent intent = new Intent(mContext, ActivityImageVIew.class);
            intent.putExtra("image", detailsResult.getImages());
            intent.putExtra("display_name", mContext.getResources().getString(R.string.app_name));
            mContext.startActivity(intent);
        }
    }

    /**
     * Only the server id and the app name go into the intent.
     */
    private void launchImageViewActivity(byte[] b, DownloadNewsDetailsResult detailsResult) {
        Intent intent = new Intent(mContext, ActivityImageVIew.class);
        intent.putExtra("serverID", detailsResult.getServerId());
        intent.putExtra("display_name", mContext.getResources().getString(R.string.app_name));
        mContext.startActivity(intent);
    }

    private void openVideoActivity(int pos) {
        String videoId = getVideoId(pos);
        Intent intent = new Intent(mContext, PlayVideoActivity.class);
        intent.putExtra("video", videoId);
        mContext.startActivity(intent);
    }

    /**
     * Gets the video id from the entry's video URL through Utilities. Both the player and the
     * thumbnail use it.
     */
    private String getVideoId(int pos) {
        return Utilities.extractVideoIdFromUrl(newsDetailsResult.get(pos).getVideoUrl());
    }

    /**
     * Re-encodes the bitmap in memory as a JPEG at quality 100.
     */
    private byte[] convertBitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }


    /**
     * Picks the share route from the entry type, using the same grouping as the image tap handler:
     * 1, 2, 4 and 7 share as an image, 3, 5 and 6 as a video, and anything else as plain text.
     */
    private void shareItem(int position) {
        DownloadNewsDetailsResult item = newsDetailsResult.get(position);
        String type = item.getType();

        if (type.equals("4") || type.equals("1") || type.equals("2") || type.equals("7")) {
            // Share image
            shareImage(item);
        } else if (type.equals("3") || type.equals("5") || type.equals("6")) {
            // Share video
            shareVideo(item);
        } else {
            // Share text
            shareText(item);
        }
    }

    private void shareText(DownloadNewsDetailsResult item) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        String shareText = item.getHeading() + "\n\n" + item.getDetails();

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.getHeading());
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        mContext.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Tries in order: an image encoded in the string itself, then the string as a URL loaded
     * through Glide, then text only when the string is empty. Any exception along the way falls
     * back to sharing the URL as text, or plain text if there is none.
     */
    private void shareImage(DownloadNewsDetailsResult item) {
        try {
            Bitmap bitmap = ActivityImageVIew.StringToBitMap(item.getImages());
            if (bitmap != null) {
                // Image is stored as an encoded string
                shareImageBitmap(bitmap, item);
            } else if (!item.getImages().isEmpty()) {
                // Image is a URL, load with Glide
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getImages())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Runs later on the main thread once Glide has the bitmap, so the
                                // chooser opens some time after the tap.
                                shareImageBitmap(resource, item);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Nothing is held beyond the bitmap already handed to the chooser
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // Fall back to sharing the URL when the load fails
                                shareImageWithUrl(item);
                            }
                        });
            } else {
                // No image available, share text only
                shareText(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback to sharing URL if any error occurs
            if (!item.getImages().isEmpty()) {
                shareImageWithUrl(item);
            } else {
                shareText(item);
            }
        }
    }

    /**
     * Writes the bitmap to a timestamped JPEG in the app cache's images folder, so repeated shares
     * get separate files. The file is then shared through FileProvider.
     */
    private void shareImageBitmap(Bitmap bitmap, DownloadNewsDetailsResult item) {
        try {
            // Create a file to share
            File cachePath = new File(mContext.getCacheDir(), "images");
            cachePath.mkdirs();

            File imageFile = new File(cachePath, "shared_image_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream stream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();

            // The authority must match a FileProvider declared as the package name plus
            // ".provider", and its paths must cover the cache images folder, for getUriForFile to
            // return a URI.
            Uri imageUri = FileProvider.getUriForFile(mContext,
                    mContext.getPackageName() + ".provider", imageFile);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.getHeading());
            shareIntent.putExtra(Intent.EXTRA_TEXT, item.getHeading() + "\n\n" + item.getDetails());
            // Lets the receiving app read the content URI without needing storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            mContext.startActivity(Intent.createChooser(shareIntent, "Share image via"));
        } catch (IOException e) {
            // A write failure shows a toast and then falls back the same way shareImage does.
            e.printStackTrace();
            Toast.makeText(mContext, "Error sharing image", Toast.LENGTH_SHORT).show();
            // Fallback to sharing URL
            if (!item.getImages().isEmpty()) {
                shareImageWithUrl(item);
            } else {
                shareText(item);
            }
        }
    }

    /**
     * Text-only share that appends the images string as a link. Used when no bitmap could be
     * produced.
     */
    private void shareImageWithUrl(DownloadNewsDetailsResult item) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        String shareText = item.getHeading() + "\n\n" + item.getDetails() + "\n\nView image: " + item.getImages();

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.getHeading());
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        mContext.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }


    /**
     * Shares a watch link rebuilt from the extracted id rather than the stored URL as-is.
     */
    private void shareVideo(DownloadNewsDetailsResult item) {
        try {
            String videoId = Utilities.extractVideoIdFromUrl(item.getVideoUrl());
            String youtubeUrl = "https://www.youtube.com/watch?v=" + videoId;

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            String shareText = item.getHeading() + "\n\n" + item.getDetails() + "\n\nWatch video: " + youtubeUrl;

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.getHeading());
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

            mContext.startActivity(Intent.createChooser(shareIntent, "Share video via"));
        } catch (Exception e) {
            // Any failure while extracting the id or launching the chooser falls back to plain
            // text.
            e.printStackTrace();
            // If video URL extraction fails, share as text
            shareText(item);
        }
    }

    /**
     * Fills a card and attaches its handlers. The handlers capture this bind's position, so after
     * items move the adapter must be notified for taps and shares to reach the right entry.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            final DownloadNewsDetailsResult data = newsDetailsResult.get(position);

            myViewHolder.txtDetails.setText(data.getDetails());
            // Linkify runs after setText so that links in the details become tappable.
            Linkify.addLinks(myViewHolder.txtDetails, Linkify.ALL);
            myViewHolder.txtTitle.setText(data.getHeading());


            loadImage(myViewHolder, data, position);

            myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types outside both groups do nothing on tap.
                    String type = data.getType();
                    if (type.equals("4") || type.equals("1") || type.equals("2") || type.equals("7")) {
                        openImageActivity(position);
                    } else if (type.equals("3") || type.equals("5") || type.equals("6")) {
                        openVideoActivity(position);
                    }
                }
            });

            // Share button click listener
            if (myViewHolder.shareButton != null) {
                myViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareItem(position);
                    }
                });
            }

            // Long click to share
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    shareItem(position);
                    // Returning true consumes the long press, so no regular click follows it.
                    return true;
                }
            });
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }


    /**
     * Only types 3 and 5 get a video thumbnail. Type 6 opens the player on tap but is displayed
     * through the image path like the other types. An empty images string hides both image views.
     */
    private void loadImage(MyViewHolder myViewHolder, DownloadNewsDetailsResult data, int position) {
        // Visibility is reset first because a recycled holder may still be GONE from an earlier
        // entry that had no image.
        myViewHolder.imageView.setVisibility(View.VISIBLE);
        if (data.getType().equals("3") || data.getType().equals("5")) {
            loadVideoThumbnail(myViewHolder, data);
        } else {
            if (!data.getImages().equals("")) {
                loadImageFromUrl(myViewHolder, data);
            } else {
                myViewHolder.imageView.setVisibility(View.GONE);
                myViewHolder.image2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the entry's position with indexOf, which returns the first equal entry. Builds the
     * YouTube thumbnail URL from that entry's video id and shows image2 alongside it. On any
     * exception, both views are hidden.
     */
    private void loadVideoThumbnail(MyViewHolder myViewHolder, DownloadNewsDetailsResult data) {
        try {
            String videoId = getVideoId(newsDetailsResult.indexOf(data));
            String imgUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
            Glide.with(mContext).load(imgUrl).into(myViewHolder.imageView);
            myViewHolder.image2.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            myViewHolder.imageView.setVisibility(View.GONE);
            myViewHolder.image2.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * The images string is first tried as an encoded bitmap. A null result means it is treated as
     * a URL for Glide.
     */
    private void loadImageFromUrl(MyViewHolder myViewHolder, DownloadNewsDetailsResult data) {
        Bitmap bitmap = ActivityImageVIew.StringToBitMap(data.getImages());
        if (bitmap == null) {
            Glide.with(mContext).load(data.getImages()).into(myViewHolder.imageView);
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, which would
            // otherwise replace the bitmap set on the next line.
            Glide.with(mContext).clear(myViewHolder.imageView);
            myViewHolder.imageView.setImageBitmap(bitmap);
        }
        myViewHolder.image2.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return newsDetailsResult.size();
    }

    /**
     * Must be called after each load-more round; until then, the scroll listener never fires
     * onLoadMore again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Views of the new_item_image layout. shareButton can be null if the layout lacks it, which
     * onBindViewHolder checks.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, image2;
        TextView txtDetails, txtTitle;
        LinearLayout viewCountLayout;
        ImageView shareButton;

        public MyViewHolder(View view) {
            super(view);
            txtDetails = view.findViewById(R.id.txtDetails);
            txtTitle = view.findViewById(R.id.txtTitle);
            imageView = view.findViewById(R.id.imageView);
            image2 = view.findViewById(R.id.image2);
            viewCountLayout = view.findViewById(R.id.viewCountLayout);
            shareButton = view.findViewById(R.id.shareButton);
        }
    }

    /**
     * Holder for the footer row shown for null entries.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
}
