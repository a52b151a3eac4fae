/*
 * Loads a small test MIB and two SMI files into an OID tree through MibConverter, and indexes
 * every node by name. The tests then check how nodes are typed, how the collectors find tables and
 * scalar groups, how exclusion prunes the tree, and how object names and OID entries are formed.
 * JUnit creates a new instance for each test, so the converter, the excluded set and the tree
 * start fresh each time. The domain and PDU settings are static, though, and stay set after a
 * test.
 */
package com.fenbetix.protocol.snmp.mibgen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fenbetix.protocol.snmp.OIDTreeNode;

class MibConverterTest {

    static final String TEST_MIB = "1.3.6.1.4.1.99999";

    HashSet excluded = new HashSet();
    /**
     * The test adds to this set after the converter is built and expects exclude to honor those
     * entries.
     */
    MibConverter converter = new MibConverter(null, excluded);
    OIDTreeNode root;
    Map<Object, OIDTreeNode> nodes = new HashMap<>();

    @BeforeEach
    void loadTestMib() throws Exception {
        root = converter.loadTree(MibGenTest.testMibs());
        // Nodes are keyed by getName, which the lookups expect to be the full dotted OID. node("")
        // is the test MIB's own enterprise node.
        root.traverse(node -> nodes.put(node.getName(), (OIDTreeNode) node));
    }

    OIDTreeNode node(String suffix) {
        return nodes.get(TEST_MIB + suffix);
    }

    @Test
    void theTreeMarksScalarsTablesEntriesAndColumns() {
        assertEquals("1", root.getName());
        OIDTreeNode group = node(".1");
        assertEquals("testObjects", group.getMibNodeName());
        assertTrue(group.isGroupNode());

        OIDTreeNode count = node(".1.1");
        assertSame(group, count.getParent());
        assertTrue(count.isScalarNode());
        // Syntax and access come back as numeric codes. Each assertion message names the MIB
        // keyword that code is checked against.
        assertEquals(0x41, count.getRealSyntaxType(), "Counter32");
        assertEquals(0, count.getAccess(), "read-only");
        assertEquals(4, node(".1.2").getRealSyntaxType(), "OCTET STRING");
        assertEquals(1, node(".1.2").getAccess(), "read-write");

        OIDTreeNode table = node(".2");
        assertTrue(table.isTableNode());
        // The row status OID is compared as text: the entry's OID followed by column 3.
        assertEquals(TEST_MIB + ".2.1.3", table.getRowStatusOID().toString());
        assertFalse(table.isEntryStatus());
        OIDTreeNode entry = node(".2.1");
        assertSame(entry, table.getFirstChild());
        // The entry carries the names of its index columns, which here is just the one index.
        assertArrayEquals(new String[] {"testIndex"}, entry.getIndice());

        OIDTreeNode index = node(".2.1.1");
        assertTrue(index.isTableColumnNode() && index.isIndexNode());
        assertEquals(2, index.getRealSyntaxType(), "Integer32");
        assertEquals(3, index.getAccess(), "not-accessible");
        OIDTreeNode value = node(".2.1.2");
        assertTrue(value.isTableColumnNode());
        assertFalse(value.isIndexNode() || value.isScalarNode());
        assertEquals(5, value.getAccess(), "read-create");
        assertSame(value, index.getNextSibling());
    }

    @Test
    void theCollectorsFindTheTablesAndTheParentsOfScalars() {
        TableCollector tables = new TableCollector();
        GroupCollector groups = new GroupCollector();
        root.traverse(tables);
        root.traverse(groups);
        assertEquals(List.of(node(".2")), tables.getTables());
        // The group map takes the scalars' parent node to a name formed from its OID plus "Group",
        // so .1 maps to the test MIB's .1Group.
        assertEquals(Map.of(node(".1"), TEST_MIB + ".1Group"), groups.getGroups());
    }

    @Test
    void excludedTablesAndGroupScalarsAreDroppedFromTheTree() {
        TableCollector tables = new TableCollector();
        GroupCollector groups = new GroupCollector();
        root.traverse(tables);
        root.traverse(groups);
        excluded.add(TEST_MIB + ".2");
        excluded.add(TEST_MIB + ".1");
        // Both the table and the group are excluded. The table node disappears entirely, while the
        // group keeps its node but loses its scalar children.
        converter.exclude(tables.getTables(), groups.getGroups().keySet());
        OIDTreeNode group = node(".1");
        assertSame(group, node("").getFirstChild(), "the group node stays");
        assertNull(group.getFirstChild());
        assertNull(group.getNextSibling(), "the table is gone");
    }

    @Test
    void objectNamesCarryNoPduUnlessPdusAreAdded() {
        // These setters are static, so they also affect any later test that reads the domain or
        // the PDU flag.
        MibConverter.setObjectNameDomain("Acme");
        MibConverter.setAddPdu(true);
        assertEquals("Acme:name=IfTable", MibCodeGenerator.createObjectName("IfTable"));
        MibConverter.setAddPdu(false);
        // With PDUs added, the name is just domain and name. Without them, createObjectName
        // appends noPdu=true.
        assertEquals("Acme:name=IfTable,noPdu=true", MibCodeGenerator.createObjectName("IfTable"));
    }

    @Test
    void entriesSortByOidArcByArcWithAPrefixFirst() {
        OidEntry a = new OidEntry("a", "a", "1.3.6.1.10");
        OidEntry b = new OidEntry("b", "b", "1.3.6.1.2");
        OidEntry c = new OidEntry("c", "c", "1.3.6.1");
        List<OidEntry> entries = new ArrayList<>(Arrays.asList(a, b, c));
        // Arcs compare as numbers, so 1.3.6.1.2 comes before 1.3.6.1.10, and an OID that is a
        // prefix of another sorts first.
        Collections.sort(entries);
        assertEquals(List.of(c, b, a), entries);
        // Sorting leaves each entry's OID text as it was given.
        assertEquals("1.3.6.1.10", a.oid.toString());
    }
}
