/*
 * Checked exception carrying a message for failures while evaluating against a database.
 */
package uk.ac.ed.pguaglia.real.db;

public class DatabaseException extends Exception {

	public DatabaseException(String message) {
		super(message);
	}
}
