package s8;

import androidx.navigation.NavDeepLink;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavType;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/**
 * Adapter: `s_2.a` is navigation-compose's NavGraphBuilder.composable for a type-safe route
 * (the route class, its type map, deep links, the four transitions, the size transform, content).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class s_2 {
    private s_2() {
    }

    public static void a(NavGraphBuilder builder, KClass<?> route, Map<KType, NavType<?>> typeMap,
            List<NavDeepLink> deepLinks, Function1 enter, Function1 exit, Function1 popEnter, Function1 popExit,
            Function1 sizeTransform, Function4 content) {
        ComposeNavigatorDestinationBuilder destination = new ComposeNavigatorDestinationBuilder(
                builder.getProvider().getNavigator(ComposeNavigator.class), route, typeMap, content);
        for (NavDeepLink deepLink : deepLinks) {
            destination.deepLink(deepLink);
        }
        destination.setEnterTransition(enter);
        destination.setExitTransition(exit);
        destination.setPopEnterTransition(popEnter);
        destination.setPopExitTransition(popExit);
        destination.setSizeTransform(sizeTransform);
        builder.destination(destination);
    }
}
