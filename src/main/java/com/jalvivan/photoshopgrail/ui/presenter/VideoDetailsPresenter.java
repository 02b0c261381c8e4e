package com.jalvivan.photoshopgrail.ui.presenter;

import com.jalvivan.photoshopgrail.base.BasePresenter;
import com.jalvivan.photoshopgrail.ui.contract.VideoDetailsContract;

/**
 * 视频详情
 */
public class VideoDetailsPresenter extends BasePresenter<VideoDetailsContract.View> {
}
