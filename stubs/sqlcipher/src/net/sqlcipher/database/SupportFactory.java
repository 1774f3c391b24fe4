/*
 * Stand-in for net.sqlcipher.database.SupportFactory (net.zetetic:android-database-sqlcipher): the
 * library's SQLCipher engine is native code built only for Android devices, so it can't load on the
 * host JVM that runs this build (Robolectric). This factory hands the open helper on to the
 * framework's SQLite (androidx.sqlite's FrameworkSQLiteOpenHelperFactory); the passphrase is kept
 * but not applied, so databases are stored unencrypted here.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
  private final byte[] passphrase;
  private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

  public SupportFactory(byte[] passphrase) {
    this(passphrase, null, true);
  }

  public SupportFactory(byte[] passphrase, Object hook, boolean clearPassphrase) {
    this.passphrase = passphrase;
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    return framework.create(configuration);
  }
}
