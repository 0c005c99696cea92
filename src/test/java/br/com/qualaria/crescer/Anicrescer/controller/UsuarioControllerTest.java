/*
 * End-to-end tests of profile editing, user lookup and the friendship flow: requesting, answering,
 * listing, checking and undoing friendships. They also cover the 400 message for each rule the
 * service enforces. Each test registers its own accounts after the base class truncate, so ids
 * start at 1.
 */
package br.com.qualaria.crescer.Anicrescer.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.qualaria.crescer.Anicrescer.ApiTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class UsuarioControllerTest extends ApiTestBase {

    @Test
    void editarPerfilMudaONomeEMantemOApelidoEmBranco() {
        Conta ana = registrar("Ana");
        assertEquals("Anazinho", get(ana, "/usuario").get("apelido").asText());

        // A blank apelido is ignored rather than stored: nome changes while the profile keeps
        // Anazinho.
        JsonNode editado = enviar(ana, HttpMethod.PUT, "/usuario", Map.of("nome", "Ana Maria", "apelido", " ")).getBody();
        assertEquals("Ana Maria", editado.get("nome").asText());

        JsonNode perfil = get(ana, "/usuario");
        assertEquals(ana.id(), perfil.get("id").asLong());
        assertEquals("Ana Maria", perfil.get("nome").asText());
        assertEquals("Anazinho", perfil.get("apelido").asText());
    }

    @Test
    void buscaUsuarioPorIdEPorEmailELista() {
        Conta ana = registrar("Ana");
        Conta bia = registrar("Bia");

        assertEquals("Bia", get(ana, "/usuario/" + bia.id()).get("nome").asText());
        assertEquals("Bia", get(ana, "/usuario/busca/" + bia.email()).get("nome").asText());
        // A missing id and an unknown e-mail give the same 400 message.
        assertBadRequest(enviar(ana, HttpMethod.GET, "/usuario/999", null), "Usuário não existe.");
        assertBadRequest(enviar(ana, HttpMethod.GET, "/usuario/busca/ninguem@anicrescer.test", null), "Usuário não existe.");

        // listar returns every registered user, which is 2 here. findValuesAsText gathers the
        // email field of each entry.
        JsonNode usuarios = get(ana, "/usuario/listar");
        assertEquals(2, usuarios.size());
        assertTrue(usuarios.findValuesAsText("email").containsAll(List.of(ana.email(), bia.email())));
    }

    @Test
    void solicitarEResponderAmizade() {
        Conta ana = registrar("Ana");
        Conta bia = registrar("Bia");
        Conta caio = registrar("Caio");

        assertEquals(200, enviar(ana, HttpMethod.POST, "/usuario/amizades/" + bia.id(), null).getStatusCodeValue());
        // A repeated request and Bia asking back both hit the same pending request, whichever side
        // made it.
        assertBadRequest(enviar(ana, HttpMethod.POST, "/usuario/amizades/" + bia.id(), null), "Você já tem um pedido pendente com este usuário.");
        assertBadRequest(enviar(bia, HttpMethod.POST, "/usuario/amizades/" + ana.id(), null), "Você já tem um pedido pendente com este usuário.");
        assertBadRequest(enviar(ana, HttpMethod.POST, "/usuario/amizades/" + ana.id(), null), "Você não pode ser amigo de si mesmo.");
        assertBadRequest(enviar(ana, HttpMethod.POST, "/usuario/amizades/999", null), "Usuário não existe.");

        // naoRespondidas lists requests waiting on this user's answer, so only Bia sees Ana.
        // pendentes lists pending requests made in either direction, and each side sees the other
        // user.
        assertEquals(ana.id(), get(bia, "/usuario/amizades/naoRespondidas").get(0).get("id").asLong());
        assertEquals(0, get(ana, "/usuario/amizades/naoRespondidas").size());
        assertEquals(bia.id(), get(ana, "/usuario/amizades/pendentes").get(0).get("id").asLong());
        assertEquals(ana.id(), get(bia, "/usuario/amizades/pendentes").get(0).get("id").asLong());

        // Only the recipient may answer. Caio, who received nothing from Ana, gets a different
        // message.
        assertBadRequest(enviar(ana, HttpMethod.PUT, "/usuario/amizades/" + bia.id() + "/ACEITAR", null),
                "Você não pode responder uma solicitação que você mesmo fez.");
        assertBadRequest(enviar(caio, HttpMethod.PUT, "/usuario/amizades/" + ana.id() + "/ACEITAR", null),
                "Você não tem uma solicitação de amizade com este usuário.");
        enviar(bia, HttpMethod.PUT, "/usuario/amizades/" + ana.id() + "/ACEITAR", null);
        // Once accepted, the pair reads AMIGOS and pendentes empties.
        assertEquals("AMIGOS", get(ana, "/usuario/amizade/" + ana.id() + "/" + bia.id()).get("situacaoAmizade").asText());
        assertEquals(0, get(ana, "/usuario/amizades/pendentes").size());
        // Answering an accepted request again is refused.
        assertBadRequest(enviar(bia, HttpMethod.PUT, "/usuario/amizades/" + ana.id() + "/ACEITAR", null), "Vocês já são amigos.");

        enviar(caio, HttpMethod.POST, "/usuario/amizades/" + ana.id(), null);
        // An answer of talvez rather than ACEITAR leaves the request REJEITADO, and Caio may not
        // ask again.
        enviar(ana, HttpMethod.PUT, "/usuario/amizades/" + caio.id() + "/talvez", null);
        assertEquals("REJEITADO", get(ana, "/usuario/amizade/" + caio.id() + "/" + ana.id()).get("situacaoAmizade").asText());
        assertBadRequest(enviar(caio, HttpMethod.POST, "/usuario/amizades/" + ana.id(), null), "Seu pedido de amizade já foi rejeitado.");
    }

    @Test
    void listarVerificarEDesfazerAmizade() {
        Conta ana = registrar("Ana");
        Conta bia = registrar("Bia");
        Conta caio = registrar("Caio");
        enviar(ana, HttpMethod.POST, "/usuario/amizades/" + bia.id(), null);
        enviar(bia, HttpMethod.PUT, "/usuario/amizades/" + ana.id() + "/ACEITAR", null);
        enviar(ana, HttpMethod.POST, "/usuario/amizades/" + caio.id(), null);

        // Any logged-in user may read another's friends. Ana's list holds only the accepted Bia,
        // not Caio, whose request is still pending.
        JsonNode amigosDaAna = get(caio, "/usuario/amizades/" + ana.id());
        assertEquals(1, amigosDaAna.size());
        assertEquals("Bia", amigosDaAna.get(0).get("nome").asText());
        assertEquals("Ana", get(caio, "/usuario/amizades/" + bia.id()).get(0).get("nome").asText());

        // The pair may be given in either order: with Bia's id first, it still finds the request
        // Ana sent and reports Ana as remetente.
        JsonNode estado = get(caio, "/usuario/amizade/" + bia.id() + "/" + ana.id());
        assertEquals("Ana", estado.get("remetente").asText());
        assertEquals("Bia", estado.get("destinatario").asText());
        assertEquals("AMIGOS", estado.get("situacaoAmizade").asText());
        // Bia and Caio never had a request, so the lookup fails.
        assertBadRequest(enviar(ana, HttpMethod.GET, "/usuario/amizade/" + bia.id() + "/" + caio.id(), null), "Amizade inexistente.");

        // Only the two members may undo the friendship, which is addressed by the amizadeId from
        // the lookup. After Ana deletes it, Bia has no friends, and a second delete finds nothing.
        assertBadRequest(enviar(caio, HttpMethod.DELETE, "/usuario/amizade/" + estado.get("amizadeId").asLong(), null), "Você não faz parte desta amizade.");
        assertEquals(200, enviar(ana, HttpMethod.DELETE, "/usuario/amizade/" + estado.get("amizadeId").asLong(), null).getStatusCodeValue());
        assertEquals(0, get(bia, "/usuario/amizades/" + bia.id()).size());
        assertBadRequest(enviar(ana, HttpMethod.DELETE, "/usuario/amizade/" + estado.get("amizadeId").asLong(), null), "Amizade não existe.");
    }
}
