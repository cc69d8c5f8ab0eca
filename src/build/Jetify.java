import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Points the classes of an old library (floatingsearchview's menu) at the androidx classes that
 * replaced the support library ones it was built against, as Android's jetifier does. Arguments: the classes folder, then the package folders to convert.
 */
public class Jetify {
    private static final String[][] MAP = {
            {"android/support/v7/view/menu/", "androidx/appcompat/view/menu/"},
            {"android/support/v7/view/SupportMenuInflater", "androidx/appcompat/view/SupportMenuInflater"},
            {"android/support/v7/widget/ListPopupWindow", "androidx/appcompat/widget/ListPopupWindow"},
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/"},
            {"android/support/v4/view/", "androidx/core/view/"},
    };

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] pair : MAP) {
                    if (name.startsWith(pair[0])) return pair[1] + name.substring(pair[0].length());
                }
                return name;
            }
        };
        for (int i = 1; i < args.length; i++) {
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root.resolve(args[i]))) {
                files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : files) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
