/*
 * Like record holding a total like count read with getInt.
 */
package io.wondrous.sns.api.parse.model;

import com.parse.ParseClassName;

@ParseClassName("SNSLike")
public class ParseSnsLike extends BaseSnsObject {
   public int getTotalLikes() {
       return getInt("totalLikes");
   }
}
