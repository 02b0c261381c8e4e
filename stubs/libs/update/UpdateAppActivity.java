// Stand-in for the UpdateAppUtils library (not served by Maven Central): the update dialog that downloads and installs the apk.
package update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import model.UiConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class UpdateAppActivity extends Activity {
    private boolean force;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateAppUtils utils = UpdateAppUtils.getInstance();
        UiConfig ui = utils.uiConfig;
        force = utils.updateConfig.isForce();
        setFinishOnTouchOutside(!force);
        View sure;
        if ("CUSTOM".equals(ui.getUiType()) && ui.getCustomLayoutId() != null) {
            setContentView(ui.getCustomLayoutId());
            sure = find("btn_update_sure");
        } else {
            // The plain type is a lone button with no title or text shown; the library's built-in
            // types draw a full dialog.
            Button button = new Button(this);
            button.setText("立即更新");
            setContentView(button);
            sure = button;
        }
        setTextIfEmpty("tv_update_title", "发现新版本");
        setTextIfEmpty("tv_update_content", "新版本已发布，是否立即更新？");
        View cancel = find("btn_update_cancel");
        if (cancel != null) {
            if (force) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setOnClickListener(v -> finish());
            }
        }
        if (sure != null) {
            sure.setOnClickListener(v -> download(v, utils.apkUrl));
        }
    }

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void setTextIfEmpty(String name, String text) {
        View view = find(name);
        if (view instanceof TextView && TextUtils.isEmpty(((TextView) view).getText())) {
            ((TextView) view).setText(text);
        }
    }

    private void download(View sure, String url) {
        sure.setEnabled(false);
        Toast.makeText(this, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getCacheDir();
        File file = new File(dir, "update.apk");
        // Downloads with no progress bar or notification, both of which the library shows while it
        // fetches the apk.
        new Thread(() -> {
            boolean saved;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(response.body().source());
                }
                saved = true;
            } catch (IOException | RuntimeException e) {
                saved = false;
            }
            boolean done = saved;
            runOnUiThread(() -> {
                sure.setEnabled(true);
                if (done) {
                    install(file);
                } else {
                    Toast.makeText(this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void install(File file) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        if (!force) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!force) {
            super.onBackPressed();
        }
    }
}
