/*
 * Assembles the app repository. Each call builds an AppApiService from the shared RetrofitClient
 * and wraps it, and the upload service field, in HttpDataSourceImpl. It takes the DBDataSourceImpl
 * for the context and passes all three sources to AppRepository.getInstance.
 */
package com.brivofen.kuka.app.base;

import android.content.Context;

import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.source.HttpDataSource;
import com.brivofen.kuka.data.source.db.DBDataSourceImpl;
import com.brivofen.kuka.data.source.http.HttpDataSourceImpl;
import com.brivofen.kuka.data.source.http.service.AppApiService;
import com.brivofen.kuka.data.source.http.service.UploadApiService;

public class Injection
{
    private static UploadApiService uploadApiService;
    private  static HttpDataSource uploadHttpDataSource;

    public static AppRepository provideAppRepository(Context context)
    {
        AppApiService apiService = RetrofitClient.getInstance().create(AppApiService.class);
        // The wrapped upload source is also stored in the static uploadHttpDataSource field.
        uploadHttpDataSource=HttpDataSourceImpl.getInstance((uploadApiService));
        HttpDataSource httpDataSource = HttpDataSourceImpl.getInstance(apiService);
        DBDataSourceImpl dbDataSource = DBDataSourceImpl.getInstance(context);
        return AppRepository.getInstance(httpDataSource,uploadHttpDataSource, dbDataSource);
    }
}
