/*
 * Immutable title and body pair with value equality. Both fields must be non-null at construction.
 * equals compares both fields, and hashCode combines their hashes with the usual multiplier of 31.
 */
package app.tips.di;

import kotlin.jvm.internal.Intrinsics;

public final class TipDto {
    public final String title;
    public final String body;

    public TipDto(String title, String body) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        this.title = title;
        this.body = body;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TipDto) {
                TipDto tipDto = (TipDto) obj;
                if (Intrinsics.areEqual(this.title, tipDto.title) && Intrinsics.areEqual(this.body, tipDto.body)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String titleValue = this.title;
        int bodyHash = 0;
        // Title hash times 31 plus body hash: title "a" (97) and body "b" (98) give 97 * 31 + 98 =
        // 3105. The null branches are not reached through the constructor.
        int hashCode = (titleValue != null ? titleValue.hashCode() : 0) * 31;
        String bodyValue = this.body;
        if (bodyValue != null) {
            bodyHash = bodyValue.hashCode();
        }
        return hashCode + bodyHash;
    }

    public String toString() {
        return "TipDto(title=" + this.title + ", body=" + this.body + ")";
    }
}
