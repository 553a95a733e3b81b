/*
 * Builds an empty greenDAO schema at version 1 for the com.greendao.bean and com.greendao.dao
 * packages. It writes the generated sources into a fixed absolute folder and runs as a standalone
 * main.
 */
package com.dorrorix.pieceful_android.lib.daoGenerator;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Schema;

public class TripDaoGenerator {

    private static final int VERSION = 1;

    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(VERSION, "com.greendao.bean");
        schema.setDefaultJavaPackageDao("com.greendao.dao");
        new DaoGenerator().generateAll(schema, "/Users/developer/Desktop/project/guide/src/main/java/");
    }
}
