/*
 * Supplies the two DAO getters by creating each DAO implementation lazily on first use, with
 * double-checked locking on this database. As a result each DAO is created at most once per
 * instance. The volatile fields let threads on the unlocked fast path see a DAO that is already
 * built.
 */
package com.galberia.fast.auto.redial.database;

import app.database.num.NumDao;
import app.database.num.NumDaoImpl;
import app.database.numlist.NumListDao;
import app.database.numlist.NumListDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile NumDao _numDao;

    public volatile NumListDao _numListDao;

    @Override
    public NumDao dialDao() {
        if (_numDao != null) {
            return _numDao;
        } else {
            synchronized (this) {
                if (_numDao == null) {
                    _numDao = new NumDaoImpl(this);
                }
                return _numDao;
            }
        }
    }

    @Override
    public NumListDao numberDao() {
        if (_numListDao != null) {
            return _numListDao;
        } else {
            synchronized (this) {
                if (_numListDao == null) {
                    _numListDao = new NumListDaoImpl(this);
                }
                return _numListDao;
            }
        }
    }
}
