/*
 * Holds one image's location as a local path, a network url, an html id and a source path, and
 * picks which one to load. The two-argument constructor sorts its url argument into url or path by
 * scheme. getPreferredPath and getUrlOrPath each return the first non-empty field in their own
 * order.
 */
package modulebase.ui.view.images;

import android.text.TextUtils;

import java.io.Serializable;

//封装图片路径，包括html里面的urlId和url,本地地址path和源文件地址pathSource
public class ImagePath implements Serializable {
    public String path;//原图地址
    public String pathSource;//原图地址或 html{}里的pathSource
    public String urlId;// html{}里的id
    public String url;//网络地址

    public void setUrlAndId(String urlId, String url) {
        this.urlId = urlId;
        this.url = url;
    }

    public ImagePath() {
    }


    @Override
    public String toString() {
        return "ImagePath{" +
                "path='" + path + '\'' +
                ", pathSource='" + pathSource + '\'' +
                ", urlId='" + urlId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public ImagePath(String pathSource, String url) {
        this.pathSource = pathSource;
        url = url == null ? "" : url;
        if (url.startsWith("http://") || url.startsWith("https://"))
            this.url = url;
        else
            this.path = url;
    }

    //pathSource为空返回path,再为空返回url
    public String getPreferredPath() {
        String finalPath = pathSource;
        if (TextUtils.isEmpty(finalPath)) finalPath = path;
        if (TextUtils.isEmpty(finalPath)) finalPath = url;
        return finalPath;
    }

    //url为空返回path
    public String getUrlOrPath() {
        String finalPath = url;
        if (!TextUtils.isEmpty(this.url)) finalPath = url;
        if (TextUtils.isEmpty(finalPath)) finalPath = path;
        return finalPath;
    }
}
