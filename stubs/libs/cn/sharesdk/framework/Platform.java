// Stand-in for ShareSDK (not served by Maven Central): a platform whose app (WeChat) is not installed.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /**
     * Real ShareSDK carries out showUser and share; this stub only posts onError to the main
     * thread, or nothing without a listener.
     */
    private void fail(int action) {
        PlatformActionListener l = listener;
        if (l != null) {
            handler.post(() -> l.onError(this, action, new IllegalStateException(name + " 客户端未安装")));
        }
    }

    public static class ShareParams {
        private String title;
        private String url;
        private String imagePath;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
