/*
 * Robolectric tests of the photo flow from start to finish. They cover picking a MediaStore photo
 * from the home screen into ResultActivity, showing and saving server effects there, effect
 * errors, and home-camera captures that open the filter screen and save a JPEG. A stub content
 * provider replaces MediaStore. Preferences are written before each activity is built so the
 * screen reads them at start, and AppTestBase helpers start activities and wait for conditions.
 */
package com.jalvivan.camerasdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvivan.camerasdk.model.CameraSdkParameterInfo;
import com.jalvivan.camerasdk.utils.FileUtils;
import com.jalvivan.photoshopgrail.AppTestBase;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.cartoon.ResultActivity;
import com.jalvivan.photoshopgrail.ui.HomeActivity;
import com.jalvivan.photoshopgrail.utils.JumpConstant;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Native graphics makes Bitmap pixels real, so sameAs and getPixel compare actual image data.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPipelineTest extends AppTestBase {
    /**
     * Static because Robolectric creates the provider instance, and the provider reads the path
     * from here.
     */
    static String photoPath;

    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Every query, whatever its URI or selection, returns one row whose DATA column is
            // photoPath.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{photoPath});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String writePhoto() throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 60, 30));
        // Columns 32 to 63 are painted blue over the red fill, so the photo is not one flat
        // colour.
        for (int y = 0; y < 64; y++) for (int x = 32; x < 64; x++) b.setPixel(x, y, Color.rgb(30, 90, 220));
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private static Intent withPhoto(Class<?> cls, String path) {
        CameraSdkParameterInfo info = new CameraSdkParameterInfo();
        // A null path leaves the image list unset, which is how resultErrors builds the no-photo
        // case.
        if (path != null) info.setImage_list(new ArrayList<>(Collections.singletonList(path)));
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(PhotoPickActivity.EXTRA_PARAMETER, info);
    }

    private static Bitmap shown(Activity a) {
        ImageView iv = a.findViewById(R.id.iv_camerasdk_photo);
        // Null when nothing is shown; otherwise the drawable is taken to be a BitmapDrawable.
        return iv.getDrawable() == null ? null : ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    private static String savedPath() {
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("已保存到："));
        // The prefix "已保存到：" is five characters long, so substring(5) is the saved file's path.
        File f = new File(toast.substring(5));
        assertTrue(f.length() > 0);
        return f.getPath();
    }

    private static ResultActivity result(String path, int effect) {
        // The effect number must be in the jump preferences before the activity is built, since
        // the activity reads it during setup.
        new MySharedPreferences(RuntimeEnvironment.getApplication(), JumpConstant.Sp_Name).putValue(JumpConstant.Key, effect);
        return Robolectric.buildActivity(ResultActivity.class, withPhoto(ResultActivity.class, path)).setup().get();
    }

    // A paid user's effect button opens the picker, the MediaStore photo is picked and goes on to ResultActivity.
    @Test
    public void pickPhotoFromHomeOpensResult() throws Exception {
        photoPath = writePhoto();
        // Registered under the "media" authority so MediaStore image queries reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        prefs().putValue("isagree", true);
        HomeActivity home = start(HomeActivity.class);
        // Waits for home's startup to store a token, level "0" and isOpenMember "1". Writing level
        // "9" only after that keeps the startup value from replacing it.
        waitFor(() -> !"".equals(prefs().getValue("token", "")) && "0".equals(prefs().getValue("level", ""))
                && "1".equals(prefs().getValue("isOpenMember", "")));
        prefs().putValue("isLogin", true);
        // With membership switched on, a non-zero level counts as a member, so the effect button
        // goes on to the picker.
        prefs().putValue("level", "9");
        home.findViewById(R.id.ll_bt_sketch).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.gv_camerasdk_photos);
        // There is one provider row yet two grid children; clicking position 1 is the pick that is
        // asserted below to return photoPath.
        assertEquals(2, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        CameraSdkParameterInfo info = (CameraSdkParameterInfo) data.getSerializableExtra(PhotoPickActivity.EXTRA_PARAMETER);
        assertEquals(Collections.singletonList(photoPath), info.getImage_list());
        // Delivering the picker's result to home is what makes home start ResultActivity with the
        // same image list.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, data);
        Intent next = nextStarted(home);
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photoPath, ((CameraSdkParameterInfo) next.getSerializableExtra(PhotoPickActivity.EXTRA_PARAMETER)).getImage_list().get(0));
    }

    // Two effects give two different server pictures; save writes the shown one and toasts its path.
    @Test
    public void resultShowsEffectsAndSaves() throws Exception {
        String path = writePhoto();
        ResultActivity sketch = result(path, JumpConstant.Value_Sketch);
        // Both activities are built before waiting so their requests run together. Each reads its
        // effect at setup, so the second write does not change the first.
        ResultActivity comic = result(path, JumpConstant.Value_Comic);
        // An enabled save button marks a finished effect.
        waitFor(() -> sketch.findViewById(R.id.btn_camerasdk_save).isEnabled()
                && comic.findViewById(R.id.btn_camerasdk_save).isEnabled());
        assertFalse(shown(sketch).sameAs(shown(comic)));
        // The shown sketch must also differ from the input decoded the same way, which shows that
        // the server result replaced it.
        assertFalse(shown(sketch).sameAs(FileUtils.decodeBitmap(path, 1280)));
        comic.findViewById(R.id.btn_camerasdk_save).performClick();
        assertTrue(FileUtils.decodeBitmap(savedPath(), 1280).sameAs(shown(comic)));
    }

    // Effect errors: no photo toasts and sends nothing; an unknown effect toasts the failure and keeps the original.
    @Test
    public void resultErrors() throws Exception {
        int[] built = {0};
        // The assembly hook counts every Observable created while ResultActivity sets up without a
        // photo. The hook is reset right after, so later code is not counted.
        RxJavaPlugins.setOnObservableAssembly(o -> {
            built[0]++;
            return o;
        });
        ResultActivity none = result(null, JumpConstant.Value_Sketch);
        RxJavaPlugins.reset();
        assertEquals("未选择图片", ShadowToast.getTextOfLatestToast());
        // Zero built observables means no request was even assembled.
        assertEquals(0, built[0]);
        assertNull(shown(none));
        String path = writePhoto();
        // 999 matches no JumpConstant value.
        ResultActivity bad = result(path, 999);
        waitFor(() -> "处理失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the decoded original stays on screen and save stays disabled.
        assertTrue(shown(bad).sameAs(FileUtils.decodeBitmap(path, 1280)));
        assertFalse(bad.findViewById(R.id.btn_camerasdk_save).isEnabled());
    }

    /** Taps the home camera button; the camera app writes a photo of one colour; the result opens the filter screen. */
    private static FilterImageActivity capture(HomeActivity home, int color) throws Exception {
        home.findViewById(R.id.iv_camera).performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        // The app chooses the output file name, and the test writes its photo to the external
        // Pictures directory under that name.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Null data means the app has to read the photo from the output file itself.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        return Robolectric.buildActivity(FilterImageActivity.class, nextStarted(home)).setup().get();
    }

    // Each photo taken with the home camera button opens the filter screen; a tapped filter changes the shown pixels and save writes a JPEG.
    @Test
    public void cameraPhotoFiltersAndSavesJpeg() throws Exception {
        ComponentName cameraApp = new ComponentName("camera.app", "camera.app.Capture");
        // CATEGORY_DEFAULT is needed for an implicit activity intent to resolve, so the fake
        // camera app is found.
        IntentFilter filterOfCapture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filterOfCapture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cameraApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cameraApp, filterOfCapture);
        prefs().putValue("isagree", true);
        HomeActivity home = start(HomeActivity.class);

        FilterImageActivity filter = capture(home, Color.rgb(200, 60, 30));
        Bitmap original = shown(filter);
        assertEquals(Color.rgb(200, 60, 30), original.getPixel(10, 10));
        ((LinearLayout) filter.findViewById(R.id.ll_camerasdk_filters)).getChildAt(1).performClick();
        // Tapping the second filter must change the shown pixels.
        assertFalse(original.sameAs(shown(filter)));
        filter.findViewById(R.id.btn_camerasdk_save).performClick();
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(savedPath())) {
            in.read(head);
        }
        // FF D8 is the JPEG start-of-image marker, so the saved file is a JPEG rather than the PNG
        // it came from.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);

        // A second capture in another colour must show that new colour, not the first photo.
        assertEquals(Color.rgb(40, 160, 60), shown(capture(home, Color.rgb(40, 160, 60))).getPixel(10, 10));
    }
}
