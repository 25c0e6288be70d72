/*
 * Packs several unrelated roles into one class, with kind recording which constructor filled the
 * three untyped slots and so which methods apply. With an EditText it keeps a mention list,
 * rebuilds spans for it, validates mentions and turns encoded values into mentions. With a URL and
 * parameter map it builds a query string, runs an HTTPS GET with the headers from its secondary
 * map and returns status and body. Other roles hold a value type and executor for adapting calls,
 * three loading states indexed by SelectionAnchor, or message templates that clone deeply.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lansavio.repository.models.mention.AliasKind;
import com.lansavio.repository.models.mention.Mention;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

public class MentionEditor implements TypeConverter {
    // Selects which role this instance plays; the meaning of the three slots depends on it.
    public final int kind;
    /**
     * Meaning follows kind: primary is the EditText for kind 3, the request URL for kind 7 and the
     * value Type for kind 8. The state methods use primary, secondary and tertiary for anchor
     * ordinals 0, 1 and 2.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Kind 8 keeps the value type in primary and the executor in secondary, which getValueType and
     * adapt read; the factory goes to tertiary.
     */
    public MentionEditor(ExecutorCallAdapterFactory executorCallAdapterFactory, Type type, Executor executor) {
        this.kind = 8;
        this.tertiary = executorCallAdapterFactory;
        this.primary = type;
        this.secondary = executor;
    }

    /**
     * Kind 4 starts with two empty templates and an empty template list, while every other kind
     * fills all three slots with the shared EmptyValue instance.
     */
    public MentionEditor(int i) {
        this.kind = i;
        if (i != 4) {
            EmptyValue empty = EmptyValue.INSTANCE;
            this.primary = empty;
            this.secondary = empty;
            this.tertiary = empty;
            return;
        }
        this.primary = new MessageTemplate("", 0L, null);
        this.secondary = new MessageTemplate("", 0L, null);
        this.tertiary = new ArrayList();
    }

    public MentionEditor(Runnable runnable) {
        this.kind = 0;
        // Kind 0 holds the Runnable in primary, with an empty copy-on-write list and an empty map
        // in the other slots.
        this.secondary = new CopyOnWriteArrayList();
        this.tertiary = new HashMap();
        this.primary = runnable;
    }

    public MentionEditor(EditText editText) {
        this.kind = 3;
        this.primary = editText;
        // Kind 3 keeps the mention list in secondary and an ObservableValue built from
        // ListUtils.copyOf of that list in tertiary.
        this.secondary = new ArrayList();
        this.tertiary = new ObservableValue(ListUtils.copyOf((List) this.secondary));
    }

    public MentionEditor(MessageTemplate messageTemplate) {
        this.kind = 4;
        this.primary = messageTemplate;
        // Kind 4 keeps the given template in primary and its clone in secondary, with an empty
        // list for further templates.
        this.secondary = messageTemplate.clone();
        this.tertiary = new ArrayList();
    }

    public MentionEditor(String str, Map map) {
        this.kind = 7;
        this.primary = str;
        // Kind 7 holds the request URL, the query parameters in tertiary, and an empty header map
        // in secondary that executeGet sends.
        this.tertiary = map;
        this.secondary = new HashMap();
    }

    public MentionEditor(ViewPager2 viewPager2, PageChangeListener pageChangeListener, RecyclerView recyclerView) {
        this.kind = 2;
        this.primary = viewPager2;
        this.secondary = pageChangeListener;
        this.tertiary = recyclerView;
    }

    public MentionEditor(EventRegistry eventRegistry, ControllerRef controllerRef) {
        this.kind = 5;
        this.primary = controllerRef;
        this.secondary = eventRegistry;
        AnalyticsEventLogger analyticsEventLogger = new AnalyticsEventLogger(this);
        this.tertiary = analyticsEventLogger;
        // The logger is built around this instance and registered right away, so the registry
        // holds it from construction on.
        eventRegistry.register(analyticsEventLogger);
    }

    @Override
    public Object adapt(Call call) {
        Executor executor = (Executor) this.secondary;
        // Wraps the call in ExecutorCall when an executor was supplied; with a null executor the
        // call is returned as it is.
        return executor != null ? new ExecutorCall(executor, call) : call;
    }

    /**
     * With no query the base is returned unchanged. A base without '?' gets '?' and then the
     * query, and a base with '?' gets '&' before the query unless it already ends with '&'.
     */
    public String appendQuery(String baseUrl, Map params) {
        String query = buildQuery(params);
        if (query.isEmpty()) {
            return baseUrl;
        }
        if (baseUrl.contains("?")) {
            return StringUtil2.concat(baseUrl, !baseUrl.endsWith("&") ? StringUtil2.concat("&", query) : query);
        }
        return StringUtils.join(baseUrl, "?", query);
    }

    public void refreshSpans() {
        Spanned editableText = ((EditText) this.primary).getEditableText();
        Intrinsics.checkNotNullExpressionValue(editableText, "editText.editableText");
        // All MentionAccountSpan spans across the whole text are removed first, and then one is
        // set per stored mention, so spans at outdated offsets do not remain alongside new ones.
        Object[] spans = editableText.getSpans(0, ((EditText) this.primary).getText().length(), MentionAccountSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "getSpans(start, end, T::class.java)");
        MentionAccountSpan[] mentionSpans = (MentionAccountSpan[]) spans;
        try {
            for (MentionAccountSpan span : mentionSpans) {
                ((EditText) this.primary).getEditableText().removeSpan(span);
            }
        } catch (IndexOutOfBoundsException e) {
            // If removal throws IndexOutOfBoundsException, the span ranges and the stored mention
            // ranges are logged side by side and the same exception is rethrown, so the failure
            // still propagates.
            Collection spanRanges = new ArrayList<>(mentionSpans.length);
            for (MentionAccountSpan span : mentionSpans) {
                spanRanges.add(new TextRange(((EditText) this.primary).getText().getSpanStart(span),
                        ((EditText) this.primary).getText().getSpanEnd(span)));
            }
            Iterable mentions = (List) this.secondary;
            int capacity = IterableSizes.sizeOrDefault(mentions, 10);
            Collection mentionRanges = new ArrayList<>(capacity);
            for (Mention mention : (Iterable<Mention>) mentions) {
                mentionRanges.add(new TextRange(mention.getTextOffset(), AccountMapper.getTextEnd(mention)));
            }
            AppLogger.instance.log(IndentUtils.trimIndent("\n                    MentionSpan Ranges: "
                    + ListUtils.joinToString$default(spanRanges, null, null, null, 0, null, null, 63)
                    + "\n                    internalMentions Ranges: "
                    + ListUtils.joinToString$default(mentionRanges, null, null, null, 0, null, null, 63) + "\n                "));
            throw e;
        }
        for (Mention mention : (List<Mention>) this.secondary) {
            Spannable mentionText = ((EditText) this.primary).getEditableText();
            Intrinsics.checkNotNullExpressionValue(mentionText, "editText.editableText");
            int start = mention.getTextOffset();
            int end = AccountMapper.getTextEnd(mention);
            Context context = ((EditText) this.primary).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "editText.context");
            mentionText.setSpan(new MentionAccountSpan(context, mention), start, end, 17);
        }
    }

    /**
     * Account mentions display their alias and alias mentions display the localized label for
     * their kind; any other mention type throws NoWhenBranchMatchedException.
     */
    public String getDisplayText(Mention mention) {
        Context context = ((EditText) this.primary).getContext();
        if (mention instanceof Mention.Account) {
            return ((Mention.Account) mention).accountAlias;
        }
        if (mention instanceof Mention.Alias) {
            AliasKind aliasKind = ((Mention.Alias) mention).kind;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            return AccountMapper.getKindLabel(aliasKind, context);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Anchor ordinal 0 maps to primary, 1 to secondary and 2 to tertiary, and setState writes the
     * same slots; any other ordinal throws.
     */
    public LoadingStateBase getStateFor(SelectionAnchor loadType) {
        Intrinsics.checkNotNullParameter(loadType, "loadType");
        int ordinal = loadType.ordinal();
        if (ordinal == 0) {
            return (LoadingStateBase) this.primary;
        }
        if (ordinal == 1) {
            return (LoadingStateBase) this.secondary;
        }
        if (ordinal == 2) {
            return (LoadingStateBase) this.tertiary;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public Type getValueType() {
        return (Type) this.primary;
    }

    /**
     * restore and saveState move the same three slots to and from a SelectionState as first,
     * second and third.
     */
    public void restore(SelectionState states) {
        Intrinsics.checkNotNullParameter(states, "states");
        this.primary = states.first;
        this.tertiary = states.third;
        this.secondary = states.second;
    }

    public SelectionState saveState() {
        return new SelectionState((LoadingStateBase) this.primary, (LoadingStateBase) this.secondary, (LoadingStateBase) this.tertiary);
    }

    public boolean isValid(Mention mention) {
        boolean valid = false;
        // A mention is valid when its range lies inside the text, the covered text is not blank,
        // and it equals the display text when one exists. Example: in "Hi Ann", offset 3 and end 6
        // cover "Ann", which is valid for an account mention aliased "Ann", while an end of 7
        // fails the bounds test.
        if (mention.getTextOffset() >= 0 && AccountMapper.getTextEnd(mention) <= ((EditText) this.primary).getText().length()) {
            CharSequence text = ((EditText) this.primary).getText();
            Intrinsics.checkNotNullExpressionValue(text, "editText.text");
            String mentionText = text.subSequence(mention.getTextOffset(), AccountMapper.getTextEnd(mention)).toString();
            boolean matchesDisplayText = getDisplayText(mention) == null || Intrinsics.areEqual(mentionText, getDisplayText(mention));
            if (!StringUtils2.isBlank(mentionText) && matchesDisplayText) {
                valid = true;
            }
        }
        return valid;
    }

    public Mention toMention(EncodedValue encodedValue, int offset) {
        if (encodedValue instanceof AccountValue) {
            // The new mention starts at offset and takes the encoded string's length, so encode()
            // returning a 5-character string at offset 2 gives 2 and 5; unknown value types throw.
            return new Mention.Account(offset, encodedValue.encode().length(), ((AccountValue) encodedValue).account.getId(), ((AccountValue) encodedValue).account.getAlias());
        }
        if (encodedValue instanceof AliasValue) {
            return new Mention.Alias(offset, encodedValue.encode().length(), ((AliasValue) encodedValue).kind);
        }
        throw new NoWhenBranchMatchedException();
    }

    public String readStream(InputStream is) throws IOException {
        // Decodes UTF-8 in chunks of 8192 characters until read returns -1, so an empty stream
        // yields an empty string; executeGet closes the underlying stream afterwards.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder sb = new StringBuilder();
        while (true) {
            int read = reader.read(buffer);
            if (read == -1) {
                return sb.toString();
            }
            sb.append(buffer, 0, read);
        }
    }

    public void setState(SelectionAnchor type, LoadingStateBase state) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(state, "state");
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            this.primary = state;
        } else if (ordinal == 1) {
            this.secondary = state;
        } else if (ordinal != 2) {
            throw new NoWhenBranchMatchedException();
        } else {
            this.tertiary = state;
        }
    }

    public LongList executeGet() throws IOException {
        String response = null;
        InputStream inputStream = null;
        HttpsURLConnection connection = null;
        int responseCode;
        try {
            // The URL is the primary slot with the tertiary parameters appended, and it is logged
            // only when verbose logging is enabled for that tag.
            String url = appendQuery((String) this.primary, (Map) this.tertiary);
            String message = "GET Request URL: " + url;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Connect and read timeouts are 10 seconds each, and every entry in the secondary map
            // is sent as a request header.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondary).entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            // getInputStream throws for error statuses such as 404, so those surface as an
            // IOException rather than being returned; a null stream leaves the body null.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                response = readStream(inputStream);
            }
        } finally {
            // The stream is closed and the connection dropped even when an earlier step throws.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new LongList(responseCode, response);
    }

    /**
     * Joins entries as key=value with '&' between them in the map's iteration order, writing an
     * empty value for null. Example: {a="1", b=null} gives "a=1&b=", and an empty map gives "".
     */
    public String buildQuery(Map params) {
        StringBuilder sb = new StringBuilder();
        Iterator it = params.entrySet().iterator();
        if (!it.hasNext()) {
            return "";
        }
        Map.Entry entry = (Map.Entry) it.next();
        sb.append(((String) entry.getKey()) + "=" + (entry.getValue() != null ? (String) entry.getValue() : ""));
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            sb.append(StringBuilders.newStringBuilder("&").append((String) next.getKey()).append("=").append(next.getValue() != null ? (String) next.getValue() : "").toString());
        }
        return sb.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Kind 4 copies deeply: the new instance is built from a clone of the primary template,
        // and each listed template is cloned into its list. Other kinds defer to the superclass
        // clone.
        switch (this.kind) {
            case 4: {
                MessageTemplate messageTemplate = (MessageTemplate) this.primary;
                MentionEditor mentionEditor = new MentionEditor(messageTemplate.clone());
                for (MessageTemplate template : (List<MessageTemplate>) this.tertiary) {
                    ((List) mentionEditor.tertiary).add(template.clone());
                }
                return mentionEditor;
            }
            default:
                return super.clone();
        }
    }
}
