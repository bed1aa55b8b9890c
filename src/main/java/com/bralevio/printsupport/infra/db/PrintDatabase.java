/*
 * The SDK's Room database (print_support.db) over its four tables: print jobs, bound devices,
 * discovered devices and per-model driver preferences. One instance per process, opened lazily on
 * the application context. Room's annotation processor is not run here: PrintDatabase_Impl beside
 * it is the hand-written implementation Room's builder instantiates by name.
 */
package com.bralevio.printsupport.infra.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bralevio.printsupport.infra.db.dao.BoundDeviceDao;
import com.bralevio.printsupport.infra.db.dao.DiscoveredDeviceDao;
import com.bralevio.printsupport.infra.db.dao.DriverPreferenceDao;
import com.bralevio.printsupport.infra.db.dao.JobDao;
import com.bralevio.printsupport.infra.db.entity.BoundDeviceEntity;
import com.bralevio.printsupport.infra.db.entity.DiscoveredDeviceEntity;
import com.bralevio.printsupport.infra.db.entity.DriverPreferenceEntity;
import com.bralevio.printsupport.infra.db.entity.JobEntity;

@Database(entities = {JobEntity.class, BoundDeviceEntity.class, DiscoveredDeviceEntity.class,
        DriverPreferenceEntity.class}, version = 1, exportSchema = false)
public abstract class PrintDatabase extends RoomDatabase {

    static final String DB_NAME = "print_support.db";

    private static volatile PrintDatabase instance;

    public abstract JobDao jobDao();

    public abstract BoundDeviceDao boundDeviceDao();

    public abstract DiscoveredDeviceDao discoveredDeviceDao();

    public abstract DriverPreferenceDao driverPreferenceDao();

    @NonNull
    public static PrintDatabase getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (PrintDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    PrintDatabase.class, DB_NAME)
                            // PrinterKit.init restores the bound device synchronously on the
                            // caller's (main) thread, and the repositories read the same way.
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
