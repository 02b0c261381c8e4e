package com.jalvivan.photoshopgrail.response;

import com.jalvivan.photoshopgrail.base.BaseResponse;

/**
 * 发送验证码结果
 */
public class VerificationCodeResponse extends BaseResponse {
}
