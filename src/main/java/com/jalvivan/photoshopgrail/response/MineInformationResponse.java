/*
 * Response body whose result carries the user's counts of collected items and of their own works;
 * the remaining response fields come from BaseResponse.
 */
package com.jalvivan.photoshopgrail.response;

import com.jalvivan.photoshopgrail.base.BaseResponse;

/**
 * 作品收藏数
 */
public class MineInformationResponse extends BaseResponse {
    private MineInformation result;

    public MineInformation getResult() {
        return result;
    }

    public void setResult(MineInformation result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing MineInformationResponse
     * instance.
     */
    public class MineInformation{
        private int collectionsNum;
        private int worksNum;

        public int getCollectionsNum() {
            return collectionsNum;
        }

        public void setCollectionsNum(int collectionsNum) {
            this.collectionsNum = collectionsNum;
        }

        public int getWorksNum() {
            return worksNum;
        }

        public void setWorksNum(int worksNum) {
            this.worksNum = worksNum;
        }
    }
}
