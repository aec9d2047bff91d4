package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.databinding.ActivityWebViewBinding;

/**
 * Shows one web page inside the app (extras extra_url and extra_title), e.g. the page where a
 * user updates the links behind a QR code.
 */
public class WebViewActivity extends BaseActivity {

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        String url = getIntent().getStringExtra("extra_url");
        String title = getIntent().getStringExtra("extra_title");
        binding.txtvTitle.setText(title != null ? title : "");
        binding.btnBack.setOnClickListener(v -> finish());

        if (url == null || url.isEmpty()) {
            Toast.makeText(this, "No page to open", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }
}
