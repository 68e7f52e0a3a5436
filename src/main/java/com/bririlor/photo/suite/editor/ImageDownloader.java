package com.bririlor.photo.suite.editor;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Background task that copies the URL given first, then the adapter's selected URL, into files
 * under App.suitDir.
 */
public class ImageDownloader extends AsyncTask
{
  String fileName;
  StringBuilder fallbackPathBuilder;
  StringBuilder pathBuilder;
  URL fallbackUrl;
  URL imageUrl;
  final SuitDownloadAdapter adapter;
  
  public ImageDownloader(SuitDownloadAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  /**
   * Only the first argument is read. A missing argument or a bad URL throws into the catch below,
   * which logs and removes a partly written file, and the selected URL's download in finally still
   * runs. The result is always null.
   */
  protected String download(String... paramVarArgs)
  {
    try
    {
      imageUrl = new URL(paramVarArgs[0]);
      imageUrl.openConnection().connect();
      InputStream localInputStream = new BufferedInputStream(imageUrl.openStream(), 8192);
      File localFile = new File(App.suitDir);
      if (!localFile.exists()) {
        localFile.mkdirs();
      }
      pathBuilder = new StringBuilder();
      pathBuilder.append(App.suitDir);
      pathBuilder.append(File.separator);
      pathBuilder.append(App.fileNameFromUrl(imageUrl));
      // fileName is set only once the stream has opened, so it stays null on a first run that
      // fails before this point.
      fileName = App.fileNameFromUrl(imageUrl);
      File localFile2 = new File(pathBuilder.toString());
      if (localFile2.isFile()) {
        localFile2.delete();
      }
      FileOutputStream localFileOutputStream = new FileOutputStream(localFile2);
      byte[] arrayOfByte = new byte[1024];
      for (;;)
      {
        int i = localInputStream.read(arrayOfByte);
        if (i == -1) {
          break;
        }
        localFileOutputStream.write(arrayOfByte, 0, i);
      }
      localFileOutputStream.flush();
      localFileOutputStream.close();
      localInputStream.close();
    }
    catch (Exception localException1)
    {
      Log.e("Error: ", localException1.getMessage());
      if (pathBuilder != null) {
        new File(pathBuilder.toString()).delete();
      }
    }
    finally
    {
      // The adapter's selected URL is downloaded as well, whether or not the first download worked
      try
      {
        String str = adapter.selectedUrl;
        fallbackUrl = new URL("" + str);
        fallbackUrl.openConnection().connect();
        InputStream localInputStream = new BufferedInputStream(fallbackUrl.openStream(), 8192);
        File localFile = new File(App.suitDir);
        if (!localFile.exists()) {
          localFile.mkdirs();
        }
        fallbackPathBuilder = new StringBuilder();
        fallbackPathBuilder.append(App.suitDir);
        fallbackPathBuilder.append(File.separator);
        fallbackPathBuilder.append(App.fileNameFromUrl(fallbackUrl));
        File localFile2 = new File(fallbackPathBuilder.toString());
        if (localFile2.isFile()) {
          localFile2.delete();
        }
        FileOutputStream localFileOutputStream = new FileOutputStream(localFile2);

        byte[] arrayOfByte = new byte[1024];
        for (;;)
        {
          int i = localInputStream.read(arrayOfByte);
          if (i == -1) {
            break;
          }
          localFileOutputStream.write(arrayOfByte, 0, i);
        }
        localFileOutputStream.flush();
        localFileOutputStream.close();
        localInputStream.close();
      }
      catch (Exception localException2)
      {
        Log.e("Error: ", localException2.getMessage());
        if (fallbackPathBuilder != null) {
          new File(fallbackPathBuilder.toString()).delete();
        }
      }
    }
    return null;
  }

  /**
   * Reports the path of the first file only, built from fileName, and only if that file is there;
   * the selected URL's file is not passed on.
   */
  protected void onDownloadFinished(String paramString)
  {
    if (adapter.progressDialog.isShowing()) {
      adapter.progressDialog.dismiss();
    }
    StringBuilder localStringBuilder = new StringBuilder(String.valueOf(App.suitDir));
    localStringBuilder.append("/");
    localStringBuilder.append(fileName);
    if (fileName != null && new File(localStringBuilder.toString()).isFile()) {
      adapter.resultListener.onResult(localStringBuilder.toString());
    }
  }
  
  @Override
  protected Object doInBackground(Object[] paramVarArgs) {
    // The cast requires execute to be called with a String array; any other array type fails here.
    return download((String[]) paramVarArgs);
  }

  @Override
  protected void onPostExecute(Object paramObject) {
    onDownloadFinished((String) paramObject);
  }

  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
  }
}
