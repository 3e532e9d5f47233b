/*
 * Static logging facade that sends each call at every level through the private forest Tree to
 * each Tree in the trees array. trees starts as an empty array, so logging does nothing until the
 * array is assigned. The forest's loops read the volatile field once per call, so a call that
 * overlaps a reassignment runs over the array it first saw.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;

public final class Logger {
    public static void verbose(String message, Object... args) {
        forest.verbose(message, args);
    }

    public static void debug(String message, Object... args) {
        forest.debug(message, args);
    }

    public static void info(String message, Object... args) {
        forest.info(message, args);
    }

    public static void warn(String message, Object... args) {
        forest.warn(message, args);
    }

    public static void error(Throwable t) {
        forest.error(t);
    }

    private static final Tree[] EMPTY_TREES = new Tree[0];

    private static final List<Tree> forestAsList = new ArrayList<>();

    /**
     * Replaced as a whole array rather than mutated; volatile makes a new array visible to every
     * thread's next log call.
     */
    static volatile Tree[] trees = EMPTY_TREES;

    /**
     * Each override loops over trees in array order and passes the same message and args, or
     * Throwable, to every entry.
     */
    private static final Tree forest = new Tree() {
        @Override
        public void verbose(String message, Object... args) {
            for (Tree tree : trees) {
                tree.verbose(message, args);
            }
        }

        @Override
        public void debug(String message, Object... args) {
            for (Tree tree : trees) {
                tree.debug(message, args);
            }
        }

        @Override
        public void info(String message, Object... args) {
            for (Tree tree : trees) {
                tree.info(message, args);
            }
        }

        @Override
        public void warn(String message, Object... args) {
            for (Tree tree : trees) {
                tree.warn(message, args);
            }
        }

        @Override
        public void error(Throwable t) {
            for (Tree tree : trees) {
                tree.error(t);
            }
        }
    };

    public static abstract class Tree {
        ThreadLocal<String> tag = new ThreadLocal<>();

        public abstract void verbose(String message, Object... args);
        public abstract void debug(String message, Object... args);
        public abstract void info(String message, Object... args);
        public abstract void warn(String message, Object... args);
        public abstract void error(Throwable t);
    }
}
