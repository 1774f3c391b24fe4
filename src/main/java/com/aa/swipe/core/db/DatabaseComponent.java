/*
 * Supplies the DatabaseObject list that describes the database's tables.
 */
package com.aa.swipe.core.db;

import java.util.List;

public interface DatabaseComponent {
	List<DatabaseObject> getDatabaseObjects();
}
