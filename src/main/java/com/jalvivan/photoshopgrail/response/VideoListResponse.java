package com.jalvivan.photoshopgrail.response;

import com.jalvivan.photoshopgrail.base.BaseResponse;

/**
 * 视频列表结果
 */
public class VideoListResponse extends BaseResponse {
}
