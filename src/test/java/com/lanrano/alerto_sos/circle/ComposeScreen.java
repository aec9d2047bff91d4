package com.lanrano.alerto_sos.circle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What a user sees and does on a Compose screen, read from its semantics tree (the merged nodes:
 * a button with its label, a text field with its text), with frames let through between.
 */
final class ComposeScreen {
    private ComposeScreen() {
    }

    /** Lets frames run (the Choreographer, layout and recomposition) until the condition holds. */
    static void frames(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (!condition.getAsBoolean()) throw new AssertionError("the screen did not get there");
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every semantics node under the Compose roots of this view tree. */
    static List<SemanticsNode> nodes(View root) {
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(root, nodes);
        return nodes;
    }

    private static void collect(View view, List<SemanticsNode> nodes) {
        if (view instanceof RootForTest compose) {
            walk(compose.getSemanticsOwner().getRootSemanticsNode(), nodes);
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), nodes);
        }
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, nodes);
    }

    private static Object property(SemanticsNode node, String name) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            if (entry.getKey().getName().equals(name)) return entry.getValue();
        }
        return null;
    }

    static String text(SemanticsNode node) {
        Object text = property(node, "Text");
        return text == null ? "" : String.valueOf(text).replaceAll("^\\[|\\]$", "");
    }

    /** The node showing this text (a button's label is merged into the button). */
    static SemanticsNode withText(View root, String text) {
        for (SemanticsNode node : nodes(root)) {
            if (text(node).equals(text)) return node;
        }
        return null;
    }

    static List<SemanticsNode> textFields(View root) {
        List<SemanticsNode> fields = new ArrayList<>();
        for (SemanticsNode node : nodes(root)) {
            if (property(node, "SetText") != null) fields.add(node);
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    static void click(SemanticsNode node) {
        ((Function0<Boolean>) ((AccessibilityAction<?>) property(node, "OnClick")).getAction()).invoke();
    }

    @SuppressWarnings("unchecked")
    static void type(SemanticsNode field, String text) {
        ((Function1<AnnotatedString, Boolean>) ((AccessibilityAction<?>) property(field, "SetText")).getAction())
                .invoke(new AnnotatedString(text, List.of(), List.of()));
    }
}
