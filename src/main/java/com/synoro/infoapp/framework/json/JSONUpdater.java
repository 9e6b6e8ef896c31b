/*
 * Checks the server for newer content for one id in the background and hands the result to a
 * listener. checkForUpdate starts a task on the thread pool. updateJson builds the check URL from
 * the cached JSON, downloads the reply and stores each listed file of type 2. onPostExecute then
 * reloads the cached JSON for the id and passes it to the listener on the main thread. Errors at
 * every stage are swallowed, so a failure shows only as the absence of a callback.
 */
package com.synoro.infoapp.framework.json;

import android.content.Context;
import android.os.AsyncTask;

import com.synoro.infoapp.framework.jsonkeys.JSONArrayKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONIntKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;
import com.synoro.infoapp2.R;

import java.io.IOException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUpdater {

    /**
     * Only entries whose section type equals 2 are downloaded and stored; other entries are
     * skipped.
     */
    private static final int CONTENT_TYPE = 2;

    private final Downloader _downloader;
    private final UpdateUrlGenerator _urlGenerator;
    private final JSONManager _manager;
    private JSONUpdateListener _listener;
    private final int _id;

    public JSONUpdater(Context context, int id, JSONUpdateListener listener){

        _downloader = new Downloader();

        _id = id;
        _listener = listener;

        _manager = new JSONManager(context);
        String appId = context.getString(R.string.app_id);
        _urlGenerator = new UpdateUrlGenerator(appId, _manager);

    }

    /**
     * After this call a finishing task still reloads the JSON, but it has no listener to notify.
     */
    public void clearListener() {
        _listener = null;
    }

    public void checkForUpdate(){
        new CheckUpdateTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns true when the reply lists at least one file, whether or not those files were stored.
     * For example, a reply with three entries, none of type 2, still returns true and triggers a
     * reload.
     */
    private Boolean updateJson(){

        Boolean hasContentUpdate = Boolean.FALSE;
        try {

            URL updateUrl = _urlGenerator.generateFromId(_id);
            String jsonString = _downloader.downloadFromURL(updateUrl);

            JSONObject updateJson = new JSONObject(jsonString);

            JSONArray filesToDownload = JSONArrayKeys.DOWNLOAD_FILES.getJSONArray(updateJson);
            for(int i = 0; i < filesToDownload.length(); i++) {
                updateJsonForFile(filesToDownload, i);
            }

            // This is reached only if no exception left the loop; otherwise the result stays
            // FALSE.
            if(filesToDownload.length() > 0){
                hasContentUpdate = true;
            }

        } catch (Exception ignored) {}
        return hasContentUpdate;
    }

    /**
     * Failures for one entry are caught here, so a bad entry does not stop the remaining ones.
     */
    private void updateJsonForFile(JSONArray array, int i) {
        try {

            JSONObject jsonObject = array.getJSONObject(i);
            int type = JSONIntKeys.SECTION_TYPE.getInt(jsonObject);
            String path = JSONStringKeys.PATH.getString(jsonObject);
            String filename = JSONStringKeys.FILENAME.getString(jsonObject);

            if(type == CONTENT_TYPE) {
                URL url = new URL(path);
                String fileString = _downloader.downloadFromURL(url);
                _manager.writeJSON(fileString, filename);
            }

        } catch (JSONException | IOException ignored) {}
    }

    /**
     * Called from onPostExecute on the main thread; any failure to reload or a listener exception
     * is dropped.
     */
    private void onJSONUpdate(Boolean hasUpdate) {
        try {

            if(hasUpdate) {
                JSONObject json = _manager.getJson(_id);
                if(_listener != null) {
                    _listener.onJSONUpdate(json);
                }
            }

        } catch (Exception ignored) {}
    }

    /**
     * Static nested class that holds the updater only through its own field.
     */
    private static class CheckUpdateTask extends AsyncTask<Void, Integer, Boolean> {

        private final JSONUpdater _updater;

        CheckUpdateTask(JSONUpdater updater) {
            _updater = updater;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return _updater.updateJson();
        }

        @Override
        protected void onPostExecute(Boolean isUpdated) {
            // A null result is treated as no update.
            _updater.onJSONUpdate(isUpdated == null ? false : isUpdated);
        }

    }
}
