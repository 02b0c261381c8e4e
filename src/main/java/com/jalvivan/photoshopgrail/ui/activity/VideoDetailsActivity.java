/*
 * Plays one video described by the intent. The url, poster imgUrl and title come from extras, and
 * the collect icon is selected when WORD_ISCOLLECT matches Consts.IS_COLLECT_YES. initViewAndData
 * fills the views, installs the retry and fullscreen handlers, then prepares the player with the
 * poster and a visible start button. Playback follows the activity lifecycle through Jzvd's static
 * pause, resume and release calls. The back icon finishes the screen, and a network error shows a
 * fixed error toast.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.ui.contract.VideoDetailsContract;
import com.jalvivan.photoshopgrail.ui.presenter.VideoDetailsPresenter;
import com.jalvivan.photoshopgrail.utils.Consts;
import com.jalvivan.photoshopgrail.utils.ToastUtils;
import com.jalvivan.photoshopgrail.view.CustomMedia.JZMediaExo;

public class VideoDetailsActivity extends BaseMvpActivity<VideoDetailsPresenter> implements VideoDetailsContract.View {
    @BindView(R.id.jzvdStd)
    JzvdStd jzvdStd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_h_sc)
    ImageView img_h_sc;
    @BindView(R.id.image_collect)
    ImageView iv_collect;

    private Context mContext;
    String url, imgUrl;
    Integer isCollect;


    @Override
    protected int getLayout() {
        return R.layout.video_details_activity;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        url = getIntent().getStringExtra("url");
        imgUrl = getIntent().getStringExtra("imgUrl");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // Falls back to 2 when the extra is missing, which leaves the icon unselected unless 2
        // equals IS_COLLECT_YES.
        isCollect = getIntent().getIntExtra("WORD_ISCOLLECT", 2);
        if (isCollect == Consts.IS_COLLECT_YES) {
            iv_collect.setSelected(true);
        } else {
            iv_collect.setSelected(false);
        }
        initListener();
        playVideo();
    }

    @Override
    public void initListener() {
        // Retry rebuilds the player with JZMediaExo as the media class and starts it immediately,
        // unlike the first setup, which only shows the start button.
        jzvdStd.mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(JZMediaExo.class);
                jzvdStd.startVideo();
            }
        });


        jzvdStd.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放完成后不切换全屏
                if (jzvdStd.state == Jzvd.STATE_AUTO_COMPLETE) return;
                //根据是不是全屏去调用，是全屏 back否则进入全屏
                isWindowFullScreen();

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Continues the playback that goOnPlayOnPause paused when the screen went to the
        // background.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player so playback does not continue after the screen is gone.
        Jzvd.releaseAllVideos();
    }

    /**
     * Same as the no-argument version, except that it names the media class the player uses; only
     * the retry handler calls it.
     */
    private void playVideo(Class<?> mediaInterfaceClass) {
        jzvdStd.setUp(url,
                "",
                0, mediaInterfaceClass);
        Glide.with(this).load(imgUrl).into(jzvdStd.posterImageView);
        jzvdStd.startButton.setVisibility(View.VISIBLE);
    }

    private void playVideo() {
        jzvdStd.setUp(url,
                "");
        Glide.with(this).load(imgUrl).into(jzvdStd.posterImageView);
        jzvdStd.startButton.setVisibility(View.VISIBLE);
    }

    private void isWindowFullScreen() {
        // In fullscreen, the static backPress leaves it; otherwise this player switches to
        // fullscreen.
        if (jzvdStd.screen == Jzvd.SCREEN_FULLSCREEN) {
            JzvdStd.backPress();
        } else {
            jzvdStd.gotoScreenFullscreen();
        }
    }

    @OnClick({R.id.img_back, R.id.image_share, R.id.image_collect})
    public void btn_Login_Click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }


    //接口回调返回数据
    @Override
    public void httpCallback(BaseResponse response) {
    }

    //接口回调返回错误信息
    @Override
    public void httpError(String msg) {
        // Shows a fixed string resource rather than the msg passed in.
        ToastUtils.shortShowStr(mContext,getResources().getString(R.string.erro));
    }

    public interface OnItemClickListener {
        void onItemClick( View view, int position);
    }
}
