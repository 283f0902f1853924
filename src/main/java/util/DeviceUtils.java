/*
 * Static helpers that read device memory and storage sizes, tell system apps apart, check storage
 * and usage-access permissions, and open the installer and the system screens that grant those
 * permissions. The checks pair with the requests: hasStoragePermission with
 * requestStoragePermission, and hasUsageStatsPermission with requestUsageAccess. The storage check
 * and request both split on Android 11, where all-files access takes the place of the read and
 * write runtime permissions.
 */
package util;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.l_2;

import androidx.core.content.ContextCompat;

import base.ActivityHost;

public class DeviceUtils {
    /** Returns total and available memory in bytes. */
    public static long[] getMemoryInfo(Context context) {
        // If the service lookup or query throws, the zeros are returned unchanged, so callers get
        // {0, 0} instead of an exception; index 0 is total memory, index 1 available memory.
        long[] memory = new long[]{0, 0};
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            memory[0] = memoryInfo.totalMem;
            memory[1] = memoryInfo.availMem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memory;
    }

    /** Returns total, available and free bytes of the storage selected by storageType. */
    public static long[] getStorageInfo(int storageType) {
        // storageType 1 selects the system root, 2 the data partition, and 3 or any other value
        // the external storage directory; the results are total bytes, bytes available to apps,
        // and free bytes including reserved blocks.
        long[] storage = new long[]{0, 0, 0};
        StatFs stat;
        if (storageType == 3) {
            stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else if (storageType == 2) {
            stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        } else if (storageType == 1) {
            stat = new StatFs(Environment.getRootDirectory().getAbsolutePath());
        } else {
            stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        // Sizes are block size times block count in long arithmetic; with 4096-byte blocks and
        // 1,000,000 blocks the total is 4,096,000,000 bytes, which is past the int range.
        long blockSize = stat.getBlockSizeLong();
        storage[0] = blockSize * stat.getBlockCountLong();
        storage[1] = blockSize * stat.getAvailableBlocksLong();
        storage[2] = blockSize * stat.getFreeBlocksLong();
        return storage;
    }

    public static boolean isSystemApp(ApplicationInfo applicationInfo) {
        // FLAG_SYSTEM is a single bit, so the mask tests it whatever other flags are set.
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean isSystemPackage(PackageInfo packageInfo) {
        return isSystemApp(packageInfo.applicationInfo);
    }


    public static boolean hasStoragePermission(Context context) {
        // From Android 11 (R) the all-files-access state decides; below it both the read and the
        // write permission must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static boolean hasUsageStatsPermission(Context context) {
        // Before API 23 there is no app-ops check here, and access is reported as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            boolean granted = false;
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager == null) {
                    return false;
                }
                // checkOpNoThrow returns a mode instead of throwing; MODE_DEFAULT defers to
                // whether PACKAGE_USAGE_STATS is granted, MODE_ALLOWED grants, and any other mode
                // denies.
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
                if (mode == AppOpsManager.MODE_DEFAULT) {
                    if (context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    }
                } else if (mode == AppOpsManager.MODE_ALLOWED) {
                    granted = true;
                } else {
                    granted = false;
                }
            } catch (Exception exception) {
            }
            // An exception during the check leaves granted false.
            return granted;
        }
    }


    public static void installApk(l_2 fragment, Uri fileUri, int code) {

        // Opens the system package installer for the APK at fileUri; EXTRA_RETURN_RESULT asks the
        // installer to report its outcome, which comes back to the fragment's onActivityResult
        // with the given code.
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        fragment.startActivityForResult(intent, code);
    }


    public static void requestNotificationAccess(ActivityHost activity) {
        // The app_package and app_uid extras point the settings screen at this app; the request
        // code is fixed at 1, so callers match the result against 1.
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        activity.startActivityForResult(intent, 1);
    }

    public static void requestUsageAccess(ActivityHost activity) {
        try {
            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            // The package URI targets this app's own entry; if starting this intent throws, the
            // catch opens the general usage-access settings screen without any data.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));

            // NEW_TASK with CLEAR_TASK opens settings in a fresh task, and EXCLUDE_FROM_RECENTS
            // keeps that task out of the recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            if (activity instanceof ActivityHost) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            activity.startActivity(intent);
        }
    }

    public static void requestStoragePermission(ActivityHost activity, int
            code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // On Android 11 and later, the per-app all-files-access screen for this package is
                // tried first; if that throws, the general all-files-access list opens instead,
                // and both report back with code.
                Intent intent = new Intent(
                        "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", activity.getApplicationContext().getPackageName())));
                activity.startActivityForResult(intent, code);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                activity.startActivityForResult(intent, code);
            }
        } else {
            // Below Android 11 both runtime storage permissions are requested together, and the
            // answer arrives in onRequestPermissionsResult with code.
            String permission[] = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            ActivityCompat.requestPermissions(activity, permission, code);
        }
    }

}
