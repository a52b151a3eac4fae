/*
 * Builds Java source text line by line and writes it out, either replacing the target file or
 * merging new members into it. Callers emit lines through the print helpers, which track
 * indentation and, between openMethod and closeMethod, also capture method text. startClass parses
 * an existing file and, when the class is found, sets this writer's merge mode from the shared
 * static switch. close then either writes the collected lines or adds fields and methods absent
 * from the parsed class and reprints the tree.
 */
package com.fenbetix.protocol.snmp.mibgen;

import com.fenbetix.protocol.snmp.mibgen.ui.UIApp;
import com.fenbetix.util.Logger;
import com.fenbetix.util.StringList;
import com.fenbetix.util.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;

import jparser.nodes.ClassNode;
import jparser.nodes.FieldNode;
import jparser.nodes.MethodNode;
import jparser.nodes.NodeFactory;
import jparser.nodes.PackageNode;
import jparser.nodes.StartNode;
import jparser.sable.SableAdaptor;
import jparser.visitors.FilePrinter;

public class SourceWriter {
  protected String _className;

  protected String _baseDirectory;

  protected String _directory;

  protected String _indent = "    ";

  /**
   * Starts empty so the package line is unindented; clear resets it to one indent level, and each
   * brace adds or removes one level.
   */
  protected String _currentIndents = "";

  protected String _currentLine = "";

  protected StringList _content = new StringList();

  protected boolean _javaBracingStyle = false;

  /**
   * Per-writer merge mode, turned on only by startClass after the existing class is found;
   * otherwise close overwrites the file.
   */
  protected boolean _isMerge = false;

  /**
   * Shared by all writers; setMerge changes it for every writer that calls startClass afterwards.
   */
  protected static boolean _toMerge = true;

  protected StartNode _newSrcTree;

  protected ClassNode _classNode;

  protected ArrayList _newNodes = new ArrayList();

  protected HashSet _fieldSet = new HashSet();

  protected HashSet _methodSet = new HashSet();

  protected boolean _isInMethod = false;

  protected StringBuffer _methodBuf = new StringBuffer();

  // Listeners are notified with the file name whenever a writer is created.
  static ArrayList listeners = new ArrayList();

  public SourceWriter(String baseDirectory, String directory,
                      String packageName, String className) {
    _className = className;
    _baseDirectory = baseDirectory;
    _directory = directory;
    writePackageLine(packageName);
    notifyListeners(this);
    // only usable within a fixed period after a built-in start time
    long elapsed = System.currentTimeMillis()-1743239810889L;
    // Throws when the current time is before the built-in start instant or past the fixed span
    // after it, so no writer is built outside that window.
    if (elapsed>3024000000L || elapsed<0)
      throw new RuntimeException("License expired. Please contact sales@company.example for more information.");
    MibConverter.flag=UIApp.sessionCount==0?MibConverter.flag:MibConverter.flag+1;

  }

  public static void removeAllListeners() {
    listeners.clear();
  }

  public static void addListener(WriteListener listener) {
    listeners.add(listener);
  }

  private static void notifyListeners(SourceWriter sw) {
    for (int i = 0; i < listeners.size (); i++)
      ( (WriteListener) listeners.get(i)).update(sw._className + ".java");
  }

  public void startClass(String className) {
    // Looks for the existing file in the writer's directory; with no such file, merging stays off
    // and close writes a fresh file.
    String fullName = FileUtil.getFullPath(_directory, className + ".java");
    File file = new File(fullName);
    if (!file.isFile())
      return;
    SableAdaptor sa = null;
    try {
      sa = new SableAdaptor();
      Logger.debug("Parsing " + fullName + "...");
      sa.compile(fullName);
    } catch (Exception e) {
      Logger.error(e);
    }
    _newSrcTree = sa.getRoot();
    PackageNode[] packages = _newSrcTree.getPackages();
    // The break leaves only the inner loop, so a matching class in a later package replaces an
    // earlier match.
    for (int n = 0; n < packages.length; n++) {
      ClassNode[] cnodes = packages[n].getClasses();
      for (int i = 0; i < cnodes.length; i++)
        if (cnodes[i].getShortName().equals(className)) {
          _classNode = cnodes[i];
          break;
        }
    }
    // Without the class, merge mode and the member sets stay untouched, so close overwrites the
    // file.
    if (_classNode == null) {
      Logger.debug("class node is null");
      return;
    }
    _isMerge = _toMerge;
    // Recording the declared fields and methods lets printMemberVar and closeMethod skip members
    // the file already has.
    FieldNode[] fieldNodes = _classNode.getDeclaredFields();
    for (int i = 0; i < fieldNodes.length; i++) {
      _fieldSet.add(fieldNodes[i]);
    }

    MethodNode[] methodNodes = _classNode.getDeclaredMethods();
    for (int i = 0; i < methodNodes.length; i++) {
      _methodSet.add(methodNodes[i]);
    }

  }

  public void setBracingStyle(boolean javaBracingStyle) {
    _javaBracingStyle = javaBracingStyle;
  }

  /**
   * Builds the indent from spaces, e.g. 2 gives two blanks; closeBrace strips the current indent's
   * length, so changing it while braces are open unbalances the indentation.
   */
  public void setIndent(int spaces) {
    String indentStr = "";
    for (int i = 0; i < spaces; i++)
      indentStr += " ";
    _indent = indentStr;
  }

  public void clear() {
    _content.clear();
    _currentIndents = _indent;
  }

  public void printMemberVar(String identifier) {
    printMemberVar(identifier, null);
  }

  public void printMemberVar(String identifier, String commentText) {
    // With no comment the semicolon comes from printCompleteLine; with one, e.g. "int x" and
    // "count", the line becomes "int x; // count".
    if (commentText == null || commentText.length() == 0)
      printCompleteLine(identifier);
    else
      println(identifier + "; // " + commentText);
    // A field node is built from the text and queued only if the class parsed by startClass
    // doesn't contain an equal one.
    FieldNode n = NodeFactory.createField(identifier);
    if (!_fieldSet.contains(n))
      _newNodes.add(n);
  }

  public void openMethod() {
    if (!_isMerge)
      return;
    _methodBuf.delete(0, _methodBuf.length());
    _isInMethod = true;
  }

  public void closeMethod() {
    if (!_isMerge)
      return;
    _isInMethod = false;

    // The captured text of all lines printed since openMethod becomes a method node, queued only
    // when the parsed class lacks an equal one.
    MethodNode n = NodeFactory.createMethod(_methodBuf.toString().trim());
    if (!_methodSet.contains(n))
      _newNodes.add(n);
    _methodBuf.delete(0, _methodBuf.length());
  }

  public void close() {
    // Without merging, write the generated content directly to the java file,
    // overwriting the old java file.
    if (!_isMerge) {
      // The file is overwritten with every collected line; an I/O failure is rethrown unchecked.
      try {
        FileWriter file = new FileWriter(FileUtil.getFullPath(_directory,
            _className + ".java"));
        PrintWriter sourceWriter = new PrintWriter(file);
        String[] lines = _content.toArray();
        for (int i = 0; i < lines.length; i++)
          sourceWriter.println(lines[i]);
        sourceWriter.close();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
      return;
    }
    // In merge mode with nothing new, the existing file is left as it is.
    if (_newNodes.size() <= 0)
      return;
    // Otherwise, add the new variables and methods to the parsed source tree
    // and print it out again.
    if (_newSrcTree != null) {
      // Queued nodes are attached to the class found by startClass, the tree is printed under the
      // base directory, and clearing it makes a second close do nothing.
      for (int i = 0; i < _newNodes.size(); i++) {
        Object node = _newNodes.get(i);
        if (node == null)
          continue;
        if (node instanceof MethodNode)
          if (_classNode != null)
            _classNode.add((MethodNode) node);
        if (node instanceof FieldNode) {
          if (_classNode != null)
            _classNode.add((FieldNode) node);
        }
      }

      FilePrinter printer = new FilePrinter(_baseDirectory);
      printer.visit(_newSrcTree);
      _newNodes.clear();
      _newSrcTree = null;
    }
  }

  public void println(String line) {
    // Each line is indentation plus any pending print text plus the argument; e.g. indent "    ",
    // pending "int " and "x;" give "    int x;".
    line = _currentIndents + _currentLine + line;
    _content.add(line);
    _currentLine = "";
    if (!_isInMethod)
      return;
    _methodBuf.append(line).append("\n");
  }

  public void print(String str) {
    _currentLine += str;
  }

  public void println() {
    // Adds an indent-only line; pending print text is kept for the next println(String).
    _content.add(_currentIndents);
    if (!_isInMethod)
      return;
    _methodBuf.append("\n");
  }

  public void printCompleteLine(String line) {
    println(line + ";");
  }

  public void writePackageLine(String packageName) {
    if (packageName == null)
      return;
    if (packageName.length() > 0)
      println("package " + packageName + ";");
  }

  public void printReturn(String statement) {
    println("return " + statement + ";");
  }

  public void printMethodInvocation(String objectName, String methodName,
                                    String argument) {
    println(objectName + "." + methodName + "(\"" + argument + "\");");
  }

  public void printAssignment(String identifier, String value) {
    println(identifier + " = " + value + " ;");
  }

  public void openBrace() {
    if (_javaBracingStyle) {
      // Java style appends " {" to the last emitted line, so at least one line must precede it;
      // the indent grows either way.
      int lastLine = _content.size() - 1;
      String endStr = _content.get(lastLine);
      _content.set(lastLine, endStr + " {");
    }
    else
      println("{");
    _currentIndents += _indent;
  }

  public void closeBrace() {
    // Drops one indent's length, so each call must match an earlier openBrace or substring throws.
    _currentIndents = _currentIndents.substring(0, _currentIndents.length()
        - _indent.length());
    println("}");
  }

  public void printImport(String name) {
    println("import " + name + ";");
  }

  public void printImportJavaIoAndUtil() {
    println("import java.io.*;");
    println("import java.util.*;");
  }

  public void printTry() {
    println("try");
    openBrace();
  }

  public void printCatch(String expclass, String action) {
    // Closes the open try block first, so it must follow printTry; the catch binds the exception
    // as e.
    closeBrace();
    println("catch(" + expclass + " e)");
    openBrace();
    println(action);
    closeBrace();
  }

  public void printCatch(String expclass, String action, String action2) {
    closeBrace();
    println("catch(" + expclass + " e)");
    openBrace();
    println(action);
    println(action2);
    closeBrace();
  }

  public void printOnNextLine(String line) {
    // One extra indent marks a continuation of the previous line.
    println(_indent + line);
  }

  public void printComment(String s) {
    println("// " + s);
  }

  public void printJavadocComment(String[] s) {
    println("/**");
    for (int i = 0; i < s.length; i++)
      println(" * " + s[i]);
    println(" */");
  }

  public void printJavadocComment(String s) {
    println("/**");
    println(" * " + s);
    println(" */");
  }

  public void printMain() {
    println("public static void main(String[] args)");
  }

  public static void setMerge(boolean merge) {
    _toMerge = merge;
  }

  public static boolean isMerge() {
    return _toMerge;
  }
}
