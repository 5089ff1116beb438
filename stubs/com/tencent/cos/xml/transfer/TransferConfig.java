package com.tencent.cos.xml.transfer;

/**
 * Part of the COS replacement: a file at or above the division size is uploaded in slices of
 * the slice size, unless simple upload is forced.
 */
public class TransferConfig {
    final long divisionForUpload;
    final long sliceSizeForUpload;
    final boolean forceSimpleUpload;

    private TransferConfig(Builder builder) {
        divisionForUpload = builder.mDivision;
        sliceSizeForUpload = builder.mSliceSize;
        forceSimpleUpload = builder.mForceSimple;
    }

    public static class Builder {
        private long mDivision = 2 * 1024 * 1024;
        private long mSliceSize = 1024 * 1024;
        private boolean mForceSimple;

        public Builder setDivisionForUpload(long division) {
            mDivision = division;
            return this;
        }

        public Builder setSliceSizeForUpload(long sliceSize) {
            mSliceSize = sliceSize;
            return this;
        }

        public Builder setForceSimpleUpload(boolean forceSimple) {
            mForceSimple = forceSimple;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
