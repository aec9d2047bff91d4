/*
 * Fetches ID card templates from the server asynchronously and stores each usable one through
 * IdCardTemplateDb. syncFromApi enqueues the request, and a successful response with a body hands
 * its template list to saveToDb. saveToDb converts each entry with toContentValues and saves it.
 * Failures are only printed, and nothing reports completion back to the caller.
 */
package com.lanrano.alerto_sos.qrcodegeneration.apis;

import android.content.ContentValues;
import android.content.Context;

import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.qrcodegeneration.database.IdCardTemplateDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.IdCardTemplateFromServer;
import com.lanrano.alerto_sos.qrcodegeneration.models.TemplateResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemplateSyncManager {

    private Context context;
    private IdCardTemplateDb idCardTemplateDb;

    public TemplateSyncManager(Context context, IdCardTemplateDb idCardTemplateDb) {
        this.context = context;
        this.idCardTemplateDb = idCardTemplateDb;
    }

    public void syncFromApi() {

        APIServices apiServices = RetrofitClient.getClient()
                .create(APIServices.class);

        // enqueue returns at once, and the callback runs later on Retrofit's callback executor,
        // which is the Android main thread by default, so the database writes happen there.
        apiServices.downloadTemplates().enqueue(new Callback<TemplateResponse>() {
            @Override
            public void onResponse(Call<TemplateResponse> call, Response<TemplateResponse> response) {
                // An HTTP error status or an empty body is dropped without any log. Only onFailure
                // prints anything.
                if (response.isSuccessful() && response.body() != null) {
                    List<IdCardTemplateFromServer> list = response.body().getTemplates();
                    saveToDb(list);
                }
            }
            @Override
            public void onFailure(Call<TemplateResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void saveToDb(List<IdCardTemplateFromServer> templates) {
        for (IdCardTemplateFromServer t : templates) {
            // Any non-null error or no-data value, even an empty one, marks the entry as unusable
            // and skips it.
            if (t.getError() == null && t.getNoData() == null) {
                ContentValues cv = idCardTemplateDb.toContentValues(t);
                idCardTemplateDb.save(cv);
            }
        }
    }

    /**
     * Maps null to "" so the caller gets an empty string instead of null.
     */
    private String safeString(String value) {
        return value == null ? "" : value;
    }

    private float toFloat(Float value) {
        return value == null ? 0f : value;
    }

    private int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    private int toBit(Boolean value) {
        return value != null && value ? 1 : 0;
    }
}
