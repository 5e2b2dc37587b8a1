// Runs in `initialize` (gmavenplus execute), after Maven resolved the dependencies:
// 1. AAR dependencies: unzip each, put its classes.jar (or an empty jar) on the class paths, promote runtime scope to compile.
// 2. aapt (Debian's aapt 1): R.java for the app and its extra packages, target/resources.ap_; each AAR package gets an R
//    with only the symbols of its R.txt, valued from the app's table.
// 3. Robolectric's test_config.properties (manifest, resources apk, package, assets).
// 4. target/src: links to every source file of src/main/java and stubs/ but those named in build/excluded.txt.
import java.nio.file.*
import java.util.jar.*
import java.util.zip.*
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def prop = { String k, String d = null -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) ?: d }

def unzip = { File zip, File dest ->
    dest.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

// 1. AARs on the class path
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'aar'
handler.language = 'java'
def aars = []
project.artifacts.each { a ->
    if (a.scope == 'runtime') a.scope = 'compile'
    if (a.type != 'aar' || a.file == null || !a.file.name.endsWith('.aar')) return
    def dir = new File(target, "aar/${a.groupId}/${a.artifactId}")
    def stamp = new File(dir, '.from')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir()
        unzip(a.file, dir)
        stamp.text = a.file.path
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        new JarOutputStream(new FileOutputStream(classes), new Manifest().with { mainAttributes.putValue('Manifest-Version', '1.0'); it }).close()
    }
    a.file = classes
    a.artifactHandler = handler
    aars << [artifact: a, dir: dir]
}

// 2. aapt
if (prop('aapt.skip', 'false') != 'true') {
    def aapt = prop('aapt.exe', 'aapt')
    def frameworkRes = prop('android.frameworkRes')
    def known = new File(target, 'framework-attrs.txt')
    if (!known.exists()) {
        def names = new TreeSet()
        def dump = [aapt, 'dump', 'resources', frameworkRes].execute()
        def out = new StringBuffer(), dumpErr = new StringBuffer()
        dump.waitForProcessOutput(out, dumpErr)
        if (dump.exitValue() != 0) throw new IllegalStateException('aapt dump failed:\n' + dumpErr)
        (out =~ /android:attr\/(\w+)/).each { names << it[1] }
        target.mkdirs()
        known.text = names.join('\n')
    }
    def frameworkAttrs = known.readLines() as Set
    def packages = new LinkedHashSet()
    def aarSymbols = [:].withDefault { new LinkedHashSet() }
    def resDirs = []
    def appRes = new File(base, 'src/main/res')
    if (appRes.exists()) resDirs << appRes.path
    aars.each { x ->
        def man = new File(x.dir, 'AndroidManifest.xml')
        def m = man.exists() ? (man.text =~ /package="([^"]+)"/) : null
        def rTxt = new File(x.dir, 'R.txt')
        if (m != null && m.find() && rTxt.exists()) aarSymbols[m.group(1)].addAll(rTxt.readLines().findAll { it.trim() })
        def res = new File(x.dir, 'res')
        if (!res.exists() || !res.list()) return
        def copy = new File(target, "aar-res/${x.artifact.groupId}/${x.artifact.artifactId}")
        def done = new File(copy.path + '.done')
        def from = new File(x.dir, '.from').text
        if (!done.exists() || done.text != from) {
            copy.deleteDir()
            // aapt 1 knows no <macro>: put each macro's value where it is used
            def macros = [:]
            res.eachDir { d -> d.eachFileMatch(~/.*\.xml/) { f ->
                (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
            } }
            res.eachDir { d ->
                def v = (d.name =~ /-v(\d+)/)
                if ((v.find() && (v.group(1) as int) >= 30) || d.name.contains('-watch')) return
                def dd = new File(copy, d.name)
                dd.mkdirs()
                d.eachFile { f ->
                    def o = new File(dd, f.name)
                    if (f.name.endsWith('.xml')) {
                        def t = f.getText('UTF-8')
                        t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                        t = t.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { all, n -> n in frameworkAttrs ? all : '' }
                        t = t.replaceAll(/(?s)<item\s+name="android:(\w+)"\s*>.*?<\/item>/) { all, n -> n in frameworkAttrs ? all : '' }
                        t = t.replaceAll(/(?s)<macro\b.*?<\/macro>/, '')
                        t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:\w+)"\s*\/>/, '<attr name="$1"/>')
                        t = t.replaceAll(/<dimen\s+name="(\w+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                        for (int i = 0; i < 5 && t.contains('@macro/'); i++) t = t.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] ?: all }
                        // aapt 1 refuses an attribute named twice in one styleable
                        t = t.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String block ->
                            def seen = [] as Set
                            block.replaceAll(/<attr\b[^>]*?\bname="([^"]+)"[^>]*\/>/) { all, n -> seen.add(n) ? all : '' }
                        }
                        // aapt 1 wants an id declared before a layout names it
                        if (!d.name.startsWith('values')) t = t.replace('"@id/', '"@+id/')
                        o.setText(t, 'UTF-8')
                    } else {
                        Files.copy(f.toPath(), o.toPath(), StandardCopyOption.REPLACE_EXISTING)
                    }
                }
            }
            done.parentFile.mkdirs()
            done.text = from
        }
        if (copy.exists()) resDirs << copy.path
    }
    (prop('android.extraPackages', '').split(',') as List).findAll { it }.each { packages << it }
    packages.remove(prop('android.package'))
    def symDir = new File(target, 'r-txt')
    symDir.mkdirs()
    def rDir = new File(target, 'generated-sources/r')
    rDir.deleteDir()
    rDir.mkdirs()
    def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', new File(base, 'src/main/AndroidManifest.xml').path,
               '-I', frameworkRes, '-J', rDir.path, '-F', new File(target, 'resources.ap_').path,
               '--output-text-symbols', symDir.path]
    resDirs.each { cmd += ['-S', it] }
    if (packages) cmd += ['--extra-packages', packages.join(':')]
    def p = cmd.execute()
    def err = new StringBuffer()
    p.consumeProcessOutput(err, err)
    if (p.waitFor() != 0) throw new IllegalStateException('aapt failed:\n' + err)
    // lines of R.txt: "int type name value" or "int[] styleable name { v, ... }"
    def table = [:]
    new File(symDir, 'R.txt').eachLine { l -> def t = l.split(' ', 4); if (t.length == 4) table[t[1] + ' ' + t[2]] = l }
    aarSymbols.each { pkg, lines ->
        if (pkg in packages || pkg == prop('android.package')) return
        def byType = new TreeMap()
        lines.each { l ->
            def t = l.split(' ', 4)
            if (t.length < 4) return
            def own = table[t[1] + ' ' + t[2]] ?: l
            def v = own.split(' ', 4)[3]
            byType.computeIfAbsent(t[1]) { [] } << (t[0] == 'int[]' ? "public static int[] ${t[2]} = ${v};" : "public static int ${t[2]} = ${v};")
        }
        def out = new File(rDir, pkg.replace('.', '/') + '/R.java')
        out.parentFile.mkdirs()
        out.withWriter('UTF-8') { w ->
            w << "package ${pkg};\n\npublic final class R {\n"
            byType.each { type, fields -> w << "  public static final class ${type} {\n"; fields.each { w << '    ' << it << '\n' }; w << '  }\n' }
            w << '}\n'
        }
    }

    // 3. Robolectric's configuration
    def cfg = new File(target, 'generated-test-resources/robolectric/com/android/tools/test_config.properties')
    cfg.parentFile.mkdirs()
    def lines = ["android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}",
                 "android_resource_apk=${new File(target, 'resources.ap_').absolutePath}",
                 "android_custom_package=${prop('android.package')}"]
    def assets = new File(base, 'src/main/assets')
    if (assets.exists()) lines << "android_merged_assets=${assets.absolutePath}"
    cfg.text = lines.join('\n') + '\n'
}

// 4. the sources the build compiles
def listFile = new File(prop('excluded.list', new File(base, 'build/excluded.txt').path))
def excluded = listFile.exists() ? listFile.readLines().collect { it.split('#', 2)[0].trim() }.findAll { it } as Set : [] as Set
def src = new File(target, 'src')
src.deleteDir()
[new File(base, 'src/main/java'), new File(base, 'stubs')].findAll { it.exists() }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString()
        if (!(rel.endsWith('.kt') || rel.endsWith('.java')) || rel in excluded) return
        def link = new File(src, rel)
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
    }
}
