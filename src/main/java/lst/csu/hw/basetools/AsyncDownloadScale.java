/*
 * Shows images in an ImageView from a local cache directory, downloading them in the background
 * when no cached copy can be read. When a download yields nothing, it shows the bundled R.raw.def
 * resource instead. Each DownloadImg overload gets a file name from Util, tries getBitmapFromFile,
 * and runs MyAsyncTask only on a null result. The task fetches on a worker thread, stores a
 * 200×200 copy through setBitmapToFile, and updates the view on the UI thread. The scale field set
 * by setScale applies to the overload without sizes and is read when the task completes.
 */
package lst.csu.hw.basetools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import lst.csu.hw.huawei.R;

public class AsyncDownloadScale {
	
	/**
	 * Factor used on both axes by the four-argument DownloadImg and by tasks it starts. For
	 * example, 0.5 turns a 640×480 download into 320×240.
	 */
	float scale=0.5f;

    public void DownloadImg(String url, ImageView mImageView, String path,
            Activity mActivity, float w, float h) {
        String imageName = "";
        if (url != null) {
            imageName = Util.getInstance().getImageName(url);
        }
        if (mImageView != null) {
            Bitmap bitmap = getBitmapFromFile(mActivity, imageName, path);
            // Cached files are stored at 200×200, so this stretches them to the requested w×h. A
            // null from the cache stays null, so the download branch still runs.
            bitmap = smallscaleBitmap(bitmap, w, h);
            if (bitmap != null) {
                mImageView.setImageBitmap(bitmap);
            } else {
                // Without a url nothing is fetched, and the default resource is not set either.
                if (url != null) {
                    MyAsyncTask task = new MyAsyncTask(url, mImageView, path,
                    		mActivity,w,h);
                    task.execute();
                }
            }
        }
    }
    
    
    public void setScale(float f){
    	scale=f;
    }

    /**
     * Scales by the scale field rather than fixed sizes. Unlike the overload above, it starts the
     * task without checking url for null.
     */
    public void DownloadImg(String url, ImageView mImageView, String path,Activity mActivity) {
        String imageName = "";
        if (url != null) {
            imageName = Util.getInstance().getImageName(url);
        }
        if (mImageView != null) {
            Bitmap bitmap = getBitmapFromFile(mActivity, imageName, path);
            if (bitmap != null) {
                mImageView.setImageBitmap(smallscale(bitmap,scale));
            } else {
                MyAsyncTask task = new MyAsyncTask(url, mImageView, path,mActivity);
                task.execute();
            }
        }
    }

    /**
     * The argument is a full file path, not a URL. The image is always shown at half size,
     * independent of scale.
     */
    public void setLocalImagePath(String url, ImageView mImageView) {
        mImageView.setImageBitmap(getBitmapFromFile(url));
    }

    /**
     * Background download of one image. w and h keep their -1 defaults under the four-argument
     * constructor, which onPostExecute uses to choose how to scale.
     */
    private class MyAsyncTask extends AsyncTask<String, Void, Bitmap> {
        private ImageView mImageView;
        private String url;
        private String path;
        float w=-1;
        float h=-1;
        private Activity mActivity;

        public MyAsyncTask(String url, ImageView mImageView, String path,Activity mActivity) {
            this.mImageView = mImageView;
            this.url = url;
            this.path = path;
            this.mActivity=mActivity;
        }

        public MyAsyncTask(String url, ImageView mImageView, String path,Activity mActivity,
        		float w, float h) {
            this.mImageView = mImageView;
            this.url = url;
            this.path = path;
            this.w = w;
            this.h = h;
            this.mActivity=mActivity;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap data = null;
            // A malformed URL or a failed connection is caught here and leaves data null.
            // Undecodable bytes also give null from decodeStream.
            try {
                URL c_url = new URL(url);
                InputStream bitmap_data = c_url.openStream();
                data = BitmapFactory.decodeStream(bitmap_data);
                bitmap_data.close();
            } catch (IOException e) {
                data = null;
                e.printStackTrace();
            }
            String imageName = Util.getInstance().getImageName(url);

            // Nothing is cached for a failed download. A failed write deletes the file so a broken
            // entry is not read back later.
            if (data != null) {
                if (!setBitmapToFile(path, mActivity, imageName, data)) {
                    removeBitmapFromFile(path, mActivity, imageName);
                }

            }
            // Returns the full-size image, while disk holds a 200×200 copy, so later cache hits
            // can show a different size than the first load.
            return data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                // -1 identifies the four-argument path, which applies the scale field. Otherwise
                // the image is stretched to exactly w×h.
                if (w==-1) {
					mImageView.setImageBitmap(smallscale(result,scale));
				}else {
					mImageView.setImageBitmap(smallscaleBitmap(result, w, h));
				}
            }else {
				// Any null result, whether from a failed fetch or an undecodable image, replaces
				// the view's content with the default resource.
				mImageView.setImageResource(R.raw.def);
			}
            super.onPostExecute(result);
        }
    }

    /**
     * Recomputes the cache directory exactly as setBitmapToFile does and deletes the file there.
     * Errors are only printed.
     */
    private void removeBitmapFromFile(String path, Activity mActivity,
            String imageName) {
        try {
            String real_path = null;
            if (Util.getInstance().hasSDCard()) {
                // A missing leading slash is added, so "img" and "/img" map to the same folder. A
                // null path turns into "/null".
                real_path = Util.getInstance().getExtPath()
                        + (path == null || !path.startsWith("/") ? ("/" + path)
                                : path);
            } else {
                real_path = Util.getInstance().getPackagePath(mActivity)
                        + (path == null || !path.startsWith("/") ? ("/" + path)
                                : path);
            }
            File file = new File(real_path, imageName);
            if (file != null) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each axis gets its own factor, so the result is exactly w×h and the aspect ratio may change.
     * For example, 400×200 to 100×100 uses 0.25 and 0.5. A null input is returned unchanged.
     */
    public Bitmap smallscaleBitmap(Bitmap bitmap, float w, float h) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scaleW = w / width;
            float scaleH = h / height;
            matrix.postScale(scaleW, scaleH);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                    true);
        }

        return bitmap;
    }
    
    /**
     * Uniform scaling: 300×200 at 0.5 gives 150×100. A null bitmap throws here, since there is no
     * check.
     */
    public Bitmap smallscale(Bitmap bitmap, float scale) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
					true);

		return bitmap;
	}

    /**
     * Stores the bitmap as a 200×200 copy in the cache directory. The result is false if any step
     * throws, which makes the caller delete the file.
     */
    private boolean setBitmapToFile(String path, Activity mActivity,
            String imageName, Bitmap bitmap) {
        boolean success = false;
        Bitmap smallBitmap=smallscaleBitmap(bitmap, 200, 200);
        try {
            String real_path = null;
            if (Util.getInstance().hasSDCard()) {
                real_path = Util.getInstance().getExtPath()
                        + (path == null || !path.startsWith("/") ? ("/" + path)
                                : path);
            } else {
                real_path = Util.getInstance().getPackagePath(mActivity)
                        + (path == null || !path.startsWith("/") ? ("/" + path)
                                : path);
            }
            File file = new File(real_path, imageName);
            // Creates the folder chain so the new file has a parent directory.
            if (!file.exists()) {
                File parentDir = new File(real_path + "/");
                parentDir.mkdirs();
            }
            file.createNewFile();
            // The same file that getBitmapFromFile reads, with or without an SD card.
            FileOutputStream fos = new FileOutputStream(file);
            // Names containing ".png" or ".PNG" are saved as PNG. All others, mixed case included,
            // are saved as JPEG with quality 50.
            if (imageName != null
                    && (imageName.contains(".png") || imageName
                            .contains(".PNG"))) {
                smallBitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
            } else {
            	smallBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            }
            fos.flush();
            if (fos != null) {
                fos.close();
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Gives back the cached file stretched to 200×200. It gives null for a null name, a missing or
     * undecodable file, or any exception.
     */
    private Bitmap getBitmapFromFile(Activity mActivity, String imageName,
            String path) {
        Bitmap bitmap = null;
        if (imageName != null) {
            try {
                String real_path = null;
                if (Util.getInstance().hasSDCard()) {
                    real_path = Util.getInstance().getExtPath()
                            + (path == null || !path.startsWith("/") ? ("/" + path)
                                    : path);
                } else {
                    real_path = Util.getInstance().getPackagePath(mActivity)
                            + (path == null || !path.startsWith("/") ? ("/" + path)
                                    : path);
                }
                File file = new File(real_path, imageName);
                if (file.exists()) {
                    FileInputStream in = new FileInputStream(file);
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                }
                bitmap=smallscaleBitmap(bitmap,200,200);
			
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Loads an image from a full path at half size. If the file does not exist, smallscale
     * receives null and throws, and the catch turns that into a null result.
     */
    private Bitmap getBitmapFromFile(String real_path) {
        Bitmap bitmap = null;
        try {
            File file = new File(real_path);
            if (file.exists()) {
                FileInputStream in = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
            bitmap=smallscale(bitmap,0.5f);

        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

}
