/*
 * Three states an image upload can be in: in progress, failed, or succeeded.
 */
package com.lansavio.mobile.infrastructure.media.staging;

public enum ImageUploadState {
    IN_PROGRESS, FAILED, SUCCEEDED
}
