/*
 * Retrofit interface that declares no upload calls yet.
 */
package com.brivofen.kuka.data.source.http.service;

public interface UploadApiService {
}
