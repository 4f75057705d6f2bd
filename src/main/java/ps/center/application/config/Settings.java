/*
 * Reads the channel text packed into the APK, runs it through C.a and C.c with the package name
 * and the current time, parses the result with Gson into D, and stores that under a fixed key with
 * Save. init is the entry point, and getMeta and buildPackageTimePayload are its helpers. Failures
 * never propagate: getMeta turns them into "" and init turns them into false. The two calls each
 * take System.currentTimeMillis() on their own, so their timestamps can differ.
 */
package ps.center.application.config;

import android.content.Context;

import com.google.gson.Gson;
import com.umeng.vt.diff.C;
import com.umeng.vt.diff.D;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import ps.center.utils.Save;
import ps.center.utils.Super;

public class Settings{
    public static String buildPackageTimePayload(Context context, String encryptedData, String packageName){
        // The first package name comes from Super.getContext(), not from the passed context, and
        // is followed by the packageName argument.
        return C.c(context,Super.getContext().getPackageName(),""+System.currentTimeMillis(),packageName,encryptedData);
    }
    //读取打包时写入的渠道信息，读取失败时返回空字符串
    public static String getMeta(Context context){
        // Lines are appended without separators, so a resource holding "a\nb" yields "ab".
        StringBuilder versionName=new StringBuilder();
        InputStream inputStream=null;
        try {
            // A missing resource returns null, which makes the InputStreamReader constructor throw
            // NullPointerException, and the method then returns "".
            inputStream = context.getClass().getResourceAsStream("/META-INF/litemob"+ "/channel");
            BufferedReader reader = new BufferedReader(new InputStreamReader((inputStream)));
            String line;
            while((line=reader.readLine())!=null)versionName.append(line);
            // The finally block still runs before this value is returned.
            return versionName.toString();
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }finally {
            try {
                // Closing the raw stream also releases the readers wrapped around it.
                if(inputStream!=null)inputStream.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    public static boolean init(Context context,String packageName,String custom){
        try {
            // The order is fixed: getMeta, C.a, buildPackageTimePayload, Gson parsing into D, then
            // the store. Malformed JSON throws and ends in false.
            return Save.instance.put("klitemob",new Gson().fromJson(buildPackageTimePayload(context,C.a(context,custom,""+System.currentTimeMillis(),packageName,getMeta(context)),packageName),D.class));
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
