/*
 * Shows a dialog that downloads a help or news video record, shows its thumbnail and heading, and
 * on a tap hands the extracted video id to PlayVideoActivity. The type argument picks the path in
 * onCreateView: 0 downloads the fixed help key "3692", 1 downloads news item needlynewsId, and any
 * other value also downloads that news item, reveals the support section and fetches support
 * members. DownloadHelp and DownloadSupportDetails call back into this fragment. Each video
 * completion handler reads its record from the SOSManager built in onAttach and stores the raw
 * video URL in url, which playVideo later reads.
 */
package com.lanrano.alerto_sos.help.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.Services.DownloadHelp;
import com.lanrano.alerto_sos.help.Services.DownloadSupportDetails;
import com.lanrano.alerto_sos.help.model.SupportMember;
import com.lanrano.alerto_sos.personalsafety.DownloadNewsDetailsResult;
import com.lanrano.alerto_sos.personalsafety.HelpBean;
import com.lanrano.alerto_sos.sos.Utility;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class VideoDialogFragment extends DialogFragment implements DownloadHelp.OnVideoHelpDownloadComplete, DownloadSupportDetails.OnDownloadSupportDetails, View.OnClickListener, DownloadHelp.OnHelpDownloadComplete {

    FrameLayout video_thumbnail;
    ProgressBar progress_bar;
    ImageView imgv_thumbnail;
    TextView txtv_description, txtv_help, txtv_info;
    /**
     * Raw video URL of the last record loaded by a completion handler; playVideo extracts the id
     * from it.
     */
    private String url;
    SOSManager db;
    ImageView img_whatsapp, imgcall;
    TextView tvt_recharge;
    LinearLayout layout_help, view_video;
    /**
     * type selects the download path and needlynewsId is the news record to load; both keep 0 when
     * the fragment has no arguments.
     */
    int type = 0, needlynewsId;

    /**
     * Stores both values in the arguments bundle so they survive fragment recreation; onCreateView
     * reads them back under the same keys.
     */
    public static VideoDialogFragment getInstance(int type, int needlynewsId) {
        VideoDialogFragment videoDialogFragment = new VideoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("needly_news_id", needlynewsId);
        videoDialogFragment.setArguments(bundle);
        return videoDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // db is created before onCreateView starts any download, so the completion callbacks can
        // query it.
        db = new SOSManager(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only after onCreateDialog, so it is resized here, to full width and
        // content height.
        if (getDialog() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle("Video Dialog");
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video, container, false);
        // Without arguments both fields stay 0, so the fixed help path runs.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            needlynewsId = getArguments().getInt("needly_news_id");
        }

        // The fragment is passed twice because it implements both the video help listener and the
        // help listener.
        DownloadHelp downloadHelp = new DownloadHelp(requireActivity(), this, this);
        imgv_thumbnail = (ImageView) view.findViewById(R.id.imgv_thumbnail);
        txtv_description = (TextView) view.findViewById(R.id.txtv_description);
        Button skipButton = (Button) view.findViewById(R.id.btn_skip);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        video_thumbnail = (FrameLayout) view.findViewById(R.id.video_thumbnail);
        txtv_info = (TextView) view.findViewById(R.id.txtv_info);
        tvt_recharge = (TextView) view.findViewById(R.id.tvt_recharge);
        txtv_help = (TextView) view.findViewById(R.id.txtv_help);
        layout_help = (LinearLayout) view.findViewById(R.id.layout_help);
        view_video = (LinearLayout) view.findViewById(R.id.view_video);
        img_whatsapp = (ImageView) view.findViewById(R.id.img_whatsapp);
        imgcall = (ImageView) view.findViewById(R.id.imgcall);

        System.out.println("Video Url ==> " + url);
        // Examples: type 0 hides the support views and loads key "3692"; type 1 hides them and
        // loads the news item; type 2 shows them, loads the news item and also starts the support
        // download.
        if (type == 0) {
            setVisibility(View.GONE);
            downloadHelp.downloadHelp("3692");
        } else if (type == 1) {
            setVisibility(View.GONE);
            downloadHelp.downloadNewsHelp(needlynewsId);
        } else {
            setVisibility(View.VISIBLE);
            downloadHelp.downloadNewsHelp(needlynewsId);
            DownloadSupportDetails downloadSupportDetails = new DownloadSupportDetails(requireActivity(), this);
            downloadSupportDetails.downloadSupport();
        }


        // playVideo uses whatever url the completion handler that has already run has set.
        imgv_thumbnail.setOnClickListener(v -> playVideo(view));

        skipButton.setOnClickListener(v -> dismiss());

        img_whatsapp.setOnClickListener(this);
        imgcall.setOnClickListener(this);
        tvt_recharge.setOnClickListener(this);
        return view;
    }

    /**
     * Changes only the support section; the thumbnail, progress bar and skip button are not
     * affected.
     */
    private void setVisibility(int visibility) {
        txtv_info.setVisibility(visibility);
        tvt_recharge.setVisibility(visibility);
        txtv_help.setVisibility(visibility);
        layout_help.setVisibility(visibility);
    }

    private void playVideo(View view) {
        // The dialog closes before PlayVideoActivity starts, with the extracted id passed under
        // the "video" extra.
        dismiss();
        Intent video_intent = new Intent(requireContext(), PlayVideoActivity.class);
        String videoId = Utilities.extractVideoIdFromUrl(url);
        System.out.println("Video videoId ==> " + videoId);
        video_intent.putExtra("video", videoId);
        requireContext().startActivity(video_intent);

        Log.d("videoId", "" + videoId);
    }

    @Override
    public void downloadHelpComplete() {
        // A download can finish after the fragment is detached; returning early avoids calling
        // requireActivity and touching views that are no longer in use.
        if (!isAdded())
            return;
        // Queries db with the same key that was passed to downloadHelp.
        HelpBean helpBean = db.getHelpDetailsById("3692");
        progress_bar.setVisibility(View.GONE);
        // The progress bar hides and the thumbnail area shows even when no record is found, so the
        // thumbnail stays empty.
        video_thumbnail.setVisibility(View.VISIBLE);

        if (helpBean != null) {
            this.url = helpBean.getVideo_url();
            String video_id = Utilities.extractVideoIdFromUrl(helpBean.getVideo_url());
            // The thumbnail address is built from the video id placed between the vi path segment
            // and the 0.jpg image name, then loaded by Glide.
            String url = "https://img.youtube.com/vi/" + video_id + "/0.jpg";
            Glide.with(requireActivity()).load(url).into(imgv_thumbnail);
        }
    }

    @Override
    public void downloadNewsHelpComplete() {
        if (!isAdded())
            return;
        // The news id is looked up as a string, so 42 becomes "42".
        DownloadNewsDetailsResult helpBean = db.getNewsDetails(String.valueOf(needlynewsId));
        progress_bar.setVisibility(View.GONE);
        video_thumbnail.setVisibility(View.VISIBLE);

        if (helpBean != null) {
            this.url = helpBean.getVideoUrl();
            String video_id = Utilities.extractVideoIdFromUrl(helpBean.getVideoUrl());
            // Only the news path sets the description, which here is the item's heading.
            txtv_description.setText(helpBean.getHeading());
            String url = "https://img.youtube.com/vi/" + video_id + "/0.jpg";
            Glide.with(requireActivity()).load(url).into(imgv_thumbnail);
        }
    }


    @Override
    public void downloadHelpNoData() {
        // With no data the dialog closes instead of showing an empty thumbnail.
        progress_bar.setVisibility(View.GONE);
        dismiss();
    }

    @Override
    public void OnDownloadSupportComplete(ArrayList<SupportMember> supportMember) {
        if (!isAdded())
            return;
        // Joins mobile numbers with " /", so A, B and C give "A /B /C". An empty list leaves the
        // text empty. If the first number is empty, the builder stays empty and the next number is
        // appended without a separator.
        StringBuilder num = new StringBuilder();
        for (int i = 0; i < supportMember.size(); i++) {
            if (num.toString().equals("")) {
                num.append(supportMember.get(i).getMobileno());
            } else {
                num.append(" /");
                num.append(supportMember.get(i).getMobileno());
            }
        }
        // txtv_help later supplies the number to the share and call actions in onClick.
        txtv_help.setText(num);
        txtv_help.setTextColor(getResources().getColor(R.color.blue_grey_500));
    }

    /**
     * When there is no data, txtv_help keeps the text from the layout.
     */
    @Override
    public void OnDownloadSupportNoData() {

    }

    @Override
    public void OnDownloadSupportFailed() {

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_whatsapp) {
            Utilities.shareAppLinkowhatsapp(requireContext(), txtv_help.getText().toString(), 1);
        } else if (id == R.id.imgcall) {

            Utility.call(requireContext(), txtv_help.getText().toString());
        }
    }
}
