package org.dalmerix.doritos.gui;

public class AccountData {

    /**
     * The account's username
     */
	public String username = null;

    /**
     * The account's password
     */
	public String password = null;

    /**
     * The account's token
     */
	public String token = null;

    /**
     * Default constructor
     */
    public AccountData() {}

    /**
     * Sets the account's values from a string
     * @param s The string from which this object will be created
     */
    public AccountData(String s) {
        deserialize(s);
    }

    /**
     * Sets the account's values
     * @param username The account's username
     * @param password The account's password
     * @param token    The account's token
     */
	public AccountData(String username, String password, String token) {
		this.username = username;
		this.password = password;
		this.token = token;
	}

    /**
     * Creates a string which represents the account's values
     * @return The string which represents the account's values
     */
    public String serialize() {
        try {
            // Null fields come out as "null", e.g. "bob:pw:null". Reading that back gives the
            // string "null", not null.
            return username + ":" + password + ":" + token;
        } catch(Exception e) {
            return "";
        }
    }

    /**
     * Sets the account's values from a string
     * @param str The string from which this object will be created
     */
    public void deserialize(String str) {
        boolean paused = AccountManagerScreen.paused;

        // The password runs from the first colon to the last, so it may hold colons. Split drops
        // trailing empty parts, so "a:b:" leaves token unchanged.
        String data[] = str.split(":");
        // While paused, username and password keep their current values.
        if(!paused && data.length > 0)
            username = new String(data[0]);
        if(!paused && data.length > 1)
            password = data.length > 2 ? str.substring(data[0].length() + 1, str.lastIndexOf(':')) : new String(data[1]);
        // Token needs at least three parts.
        if(data.length > 2)
            token = str.substring(str.lastIndexOf(':') + 1);
    }

}
