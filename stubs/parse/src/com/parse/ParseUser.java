// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. A row of the _User class.
package com.parse;

@ParseClassName("_User")
public class ParseUser extends ParseObject {
}
