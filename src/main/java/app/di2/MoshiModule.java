package app.di2;

import android.content.Context;

import com.squareup.moshi.Moshi;

import app.icons.AlternateIconsLoader;

public abstract class MoshiModule implements lq.d_2<AlternateIconsLoader> {

       /**
        * Static only. Passes the given Moshi and Context to DataModule.provideJsonAssetReader.
        */
       public static AlternateIconsLoader provideSerializer(DataModule dataModule, Moshi moshi, Context context) {
           return lq.g_2.e(dataModule.provideJsonAssetReader(moshi, context));
       }

}
