/*
 * Callback that is given an ArticleAttachment through onResult.
 */
package app.views;

import app.article.ArticleAttachment;

public interface ResultListener {
   void onResult(ArticleAttachment result);
}
