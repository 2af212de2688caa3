/*
 * Application entry point that keeps a static reference to itself and runs the app's startup
 * initializers. attachBaseContext installs MultiDex before any code loads classes from secondary
 * dex files. onCreate stores the instance first, so getInstance and getContext already return it
 * to any initializer below that calls back into the app.
 */
package wei.owtyc.xiangce;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.e_2;
import com.quexin.pickmedialib.j_2;
import com.umeng.commonsdk.UMConfigure;

import g.e.a.j.b.c;

import jianji.xiaoji.cheszi.R;

import org.litepal.LitePal;

import wei.owtyc.xiangce.ad.AdConfig;
import wei.owtyc.xiangce.util.AppInitializer;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public String getSavePath() {
        // Builds the public Pictures directory path plus a folder named after the app_name string;
        // the folder itself is not created here.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(j_2.b(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        g.c.a.j_2.i(true);
        LitePal.initialize(this);
        e_2.d(this);
        AppInitializer.init(this);
        c.a = this;
        UMConfigure.preInit(this, AdConfig.UMENG_APP_KEY, getString(R.string.channel));
    }



}
