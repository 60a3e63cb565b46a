/*
 * Tests Hibernate3Support against a session factory built from two annotated entities over an
 * in-memory H2 database. Each test checks what the support object returns against what the factory
 * or configuration gives directly: a collection's persister role, cascade detection, an entity
 * type and the current session.
 */
package ws.ladder.util;

import static org.junit.Assert.*;

import java.util.Set;
import javax.persistence.*;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.type.CollectionType;
import org.junit.Test;

public class Hibernate3SupportTest {
  @Entity
  public static class Parent {
    @Id Long id;
    /**
     * The three collections differ only in cascade (ALL, PERSIST, none), and isCascaded is
     * expected to give true, true, false for them.
     */
    @OneToMany(cascade = CascadeType.ALL) Set<Child> all;
    @OneToMany(cascade = CascadeType.PERSIST) Set<Child> persisted;
    @OneToMany Set<Child> plain;
  }

  @Entity
  public static class Child {
    @Id Long id;
  }

  final HibernateSupport support = new Hibernate3Support();
  final Configuration cfg = new Configuration().addAnnotatedClass(Parent.class).addAnnotatedClass(Child.class)
      .setProperty("hibernate.connection.url", "jdbc:h2:mem:t")
      .setProperty("hibernate.current_session_context_class", "thread");
  final SessionFactory factory = cfg.buildSessionFactory();
  final String parent = Parent.class.getName();

  @Test
  public void findsCollectionPersisterOfRole() {
    CollectionType type = (CollectionType) factory.getClassMetadata(Parent.class).getPropertyType("all");
    // A collection role is the owning entity's class name, a dot and the property name, e.g.
    // "ws.ladder.util.Hibernate3SupportTest$Parent.all".
    assertEquals(parent + ".all", support.getCollectionPersister(factory, type).getRole());
  }

  @Test
  public void tellsWhetherPropertyCascadesSaveUpdateOrPersist() {
    assertTrue(support.isCascaded(cfg, parent, "all"));
    assertTrue(support.isCascaded(cfg, parent, "persisted"));
    assertFalse(support.isCascaded(cfg, parent, "plain"));
  }

  @Test
  public void givesEntityTypeForName() {
    assertEquals(parent, support.getEntityType(factory, parent).getName());
  }

  @Test
  public void givesSessionBoundToThread() {
    // With the "thread" session context set on the configuration, calls to getCurrentSession from
    // the same thread give the same session, so assertSame expects the support method to return
    // that session.
    factory.getCurrentSession().beginTransaction();
    assertSame(factory.getCurrentSession(), support.getCurrentSession(factory));
  }
}
