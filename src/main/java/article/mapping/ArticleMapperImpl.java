/*
 * Turns articles and notifications into view models, pairing raw fields with display values:
 * titles get an icon when the article is important, dates go through the date formatter,
 * attachments get a count label, and flags decide whether dates, module names and categories show.
 * mapArticle builds the attachment, module and category items with the public helpers below before
 * it assembles the article item.
 */
package article.mapping;

import ru.s7.btoaintouch.R;

import android.text.SpannableString;

import app.article.Article;
import app.article.ArticleAttachment;
import app.article.ArticleCategory;
import app.article.ArticleModule;
import app.resources.ResourceProvider;
import app.text.CountLabelFormatter;
import app.ui.extensions.ViewExtensionsKt;

import app.datetime.DateFormatter;

import app.article3.ArticleVM;
import app.article3.ArticleAttachmentVM;
import app.article3.ArticleCategoryVM;
import app.article3.ArticleModuleVM;
import app.article3.NotificationDataVM;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import notifications.Notification;

/**
 * Maps articles, notifications and their parts to display items.
 */
public final class ArticleMapperImpl implements ArticleMapper {

	/**
	 * Supplies the drawable placed beside important titles.
	 */
	private final ResourceProvider resourcesProvider;
	private final DateFormatter dateFormatter;
	private final CountLabelFormatter textFormatter;

	public ArticleMapperImpl(
			ResourceProvider resourcesProvider,
			DateFormatter dateFormatter,
			CountLabelFormatter textFormatter
	) {
		Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
		Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
		Intrinsics.checkNotNullParameter(textFormatter, "textFormatter");

		this.resourcesProvider = resourcesProvider;
		this.dateFormatter = dateFormatter;
		this.textFormatter = textFormatter;
	}

	public ArticleVM mapArticle(Article article) {
		Intrinsics.checkNotNullParameter(article, "article");

		Iterable<ArticleAttachment> attachments = article.getAttachments();
		// Presizes the list to the attachment count, or to 10 when the iterable's size is not
		// known.
		ArrayList<ArticleAttachmentVM> attachmentItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attachments, 10));
		for (ArticleAttachment attachment : attachments) {
			attachmentItems.add(mapAttachment(attachment));
		}

		// The placement date is formatted even when it is zero, and the hasDate flag tells the
		// view whether to show it. The module-text flag is true only when the article has a date
		// and its module name is non-empty, so an undated article whose module is "News" gets
		// false.
		return new ArticleVM(
				article,
				article.getId(),
				article.isImportant()
						? ViewExtensionsKt.spannableWithDrawable(article.getTitle(), resourcesProvider.getDrawable(R.drawable.il_title_important_green))
						: new SpannableString(article.getTitle()),
				article.getDescription(),
				hasDate(article),
				dateFormatter.format(article.getPlacementDate()),
				article.getHeaderPath(),
				article.isInDatabase() ? R.drawable.ic_status_in_database : R.drawable.ic_status_not_in_database,
				hasDate(article) ? hasModuleText(article.getModule()) : false,
				mapModule(article.getModule()),
				mapCategory(article.getCategory()),
				attachmentItems
		);
	}

	/**
	 * The last flag is true when the notification has an expiration or an action URL; either one
	 * is enough.
	 */
	public NotificationDataVM mapNotification(Notification notificationData) {
		Intrinsics.checkNotNullParameter(notificationData, "notificationData");
		return new NotificationDataVM(
				notificationData.getId(),
				dateFormatter.format(notificationData.getTimestamp()),
				notificationData.getTitle(),
				notificationData.getMessage(),
				notificationData.getExpiration() != null || notificationData.getActionUrl() != null
		);
	}

	/**
	 * The label text comes from formatCountLabel, given the attachment's type and size.
	 */
	public ArticleAttachmentVM mapAttachment(ArticleAttachment articleAttachment) {
		Intrinsics.checkNotNullParameter(articleAttachment, "articleAttachment");
		return new ArticleAttachmentVM(
				articleAttachment.getId(),
				articleAttachment.getTitle(),
				textFormatter.formatCountLabel(articleAttachment.getType(), articleAttachment.getSize())
		);

	}

	public ArticleCategoryVM mapCategory(ArticleCategory articleCategory) {
		Intrinsics.checkNotNullParameter(articleCategory, "articleCategory");

		return new ArticleCategoryVM(
				articleCategory.getName(),
				articleCategory.getColor(),
				isCategoryValid(articleCategory)
		);
	}

	public ArticleModuleVM mapModule(ArticleModule articleModule) {
		Intrinsics.checkNotNullParameter(articleModule, "articleModule");

		return new ArticleModuleVM(articleModule.getName(), hasModuleText(articleModule));
	}

	private boolean isCategoryValid(ArticleCategory category) {
		// A category counts as valid only with a non-empty name and a non-zero color; a category
		// named "Sales" with color 0 gives false.
		return category.getName().length() > 0 && category.getColor() != 0;
	}

	/**
	 * A placement date of zero means the article has no date, so the date and its divider are
	 * hidden.
	 */
	private boolean hasDate(Article article) {
		return article.getPlacementDate() != 0L;
	}

	private boolean hasModuleText(ArticleModule articleModule) {
		// An empty module name means there is no module text to show.
		return articleModule.getName().length() > 0;
	}
}
